// Stand-in for Minecraft's ServerChunkCache: where the server level's terrain comes from.
package net.minecraft.server.level;

import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
    private final ChunkGenerator generator;

    public ServerChunkCache(ChunkGenerator generator) { this.generator = generator; }
    public ChunkGenerator m_8481_() { return generator; }
}
