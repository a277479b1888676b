// Stand-in for Minecraft's IntArrayTag.
package net.minecraft.nbt;

public record IntArrayTag(int[] value) implements Tag {
    @Override
    public Tag m_6426_() {
        return new IntArrayTag(value.clone());
    }
}
