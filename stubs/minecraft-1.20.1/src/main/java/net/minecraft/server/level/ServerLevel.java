// Stand-in for Minecraft's ServerLevel: the server's world, with chunk population by the structure sets.
package net.minecraft.server.level;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.StructureStart;

/**
 * Unlike the game's level, structures start and place only when populateChunk is called, and all
 * starts go into one list that this class never clears.
 */
public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource;
    private final StructureManager structureManager = new StructureManager();
    private final RandomState randomState = new RandomState();
    private final Set<ChunkPos> startedChunks = new HashSet<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, ChunkGenerator generator) {
        super(false, dimension, server.m_206579_(), generator);
        this.server = server;
        this.chunkSource = new ServerChunkCache(generator);
    }

    public ServerChunkCache m_7726_() { return chunkSource; }
    public StructureManager m_215010_() { return structureManager; }
    @Override
    public ServerLevel m_6018_() { return this; }

    @Override
    public void m_47205_(Entity entity) {
        m_7967_(entity);
        entity.m_20197_().forEach(this::m_7967_);
    }

    public void m_8615_(long time) { m_104752_(time); }

    /**
     * Records the particle instead of sending it and returns the level's whole player count, where
     * the game counts only the players it sent to.
     */
    public <T extends ParticleOptions> int m_8767_(T type, double x, double y, double z, int count, double xd, double yd, double zd, double speed) {
        particles.add(new ParticleRecord(type, x, y, z, count));
        return m_6907_().size();
    }

    /**
     * Populates a chunk: the structure sets start their structures at the chunks they pick within 8 chunks (each
     * chunk once), then every start's pieces are placed in this chunk.
     */
    public void populateChunk(ChunkPos pos) {
        for (int dx = -8; dx <= 8; dx++) {
            for (int dz = -8; dz <= 8; dz++) {
                ChunkPos at = new ChunkPos(pos.x() + dx, pos.z() + dz);
                if (!startedChunks.add(at)) { continue; }
                for (StructureSet set : server.structureSets) {
                    if (!set.isStartChunk(at)) { continue; }
                    for (Structure structure : set.structures()) {
                        StructureStart start = structure.m_226596_(new Structure.GenerationContext(generator, generator.m_62218_(), randomState, random(at), at, this));
                        if (start != null) { structureManager.starts.add(start); }
                    }
                }
            }
        }
        BoundingBox chunkBox = new BoundingBox(pos.m_45604_(), m_141937_(), pos.m_45605_(), pos.m_45608_(), m_151558_() - 1, pos.m_45609_());
        for (StructureStart start : structureManager.starts) {
            if (start.m_73601_().m_71049_(chunkBox)) { start.m_226850_(this, structureManager, generator, random(pos), chunkBox, pos); }
        }
    }

    /**
     * Seeds only from chunk coordinates, not the world seed, so every level gets the same random
     * numbers for a chunk.
     */
    private static RandomSource random(ChunkPos pos) { return RandomSource.m_216335_(pos.x() * 341873128712L + pos.z() * 132897987541L); }
}
