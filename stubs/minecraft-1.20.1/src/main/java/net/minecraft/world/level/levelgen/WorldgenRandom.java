// Stand-in for Minecraft's WorldgenRandom.
package net.minecraft.world.level.levelgen;

public class WorldgenRandom extends LegacyRandomSource {
    public WorldgenRandom(long seed) {
        super(seed);
    }
}
