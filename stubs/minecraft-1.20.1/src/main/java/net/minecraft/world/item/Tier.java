// Stand-in for Minecraft's Tier (tool material).
package net.minecraft.world.item;

public interface Tier {
    int m_6609_();
}
