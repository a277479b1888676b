// Stand-in for Minecraft's ChunkSource: where the level's terrain comes from.
package net.minecraft.world.level.chunk;

public class ChunkSource {
    protected final ChunkGenerator generator;

    public ChunkSource(ChunkGenerator generator) { this.generator = generator; }
    public ChunkGenerator generator() { return generator; }
}
