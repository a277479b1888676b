// Stand-in for Minecraft's numeric NBT tags (byte, int, long, float, double).
package net.minecraft.nbt;

public record NumericTag(Number value) implements Tag {
    @Override
    public Tag m_6426_() {
        return this;
    }
}
