// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public Tag m_6426_() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.m_6426_()));
        return copy;
    }

    /**
     * A negative index throws here, where the game returns an empty tag.
     */
    public CompoundTag m_128728_(int index) { return index < size() && get(index) instanceof CompoundTag tag ? tag : new CompoundTag(); }
}
