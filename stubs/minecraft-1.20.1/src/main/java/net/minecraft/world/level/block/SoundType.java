// Stand-in for Minecraft's SoundType.
package net.minecraft.world.level.block;

public final class SoundType {
    public static final SoundType f_56743_ = new SoundType("metal");
    private final String name;

    private SoundType(String name) { this.name = name; }
    @Override
    public String toString() { return name; }
}
