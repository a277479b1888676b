// Stand-in for Minecraft's StructureSet: structures tried together at the chunks a random spread placement picks.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;

public record StructureSet(List<Structure> structures, int spacing, int separation, int salt) {
    /** Whether the chunk is the one picked in its spacing-wide cell, at least separation chunks from the next cell's. */
    public boolean isStartChunk(ChunkPos pos) {
        int cellX = Math.floorDiv(pos.x(), spacing);
        int cellZ = Math.floorDiv(pos.z(), spacing);
        RandomSource random = RandomSource.m_216335_(cellX * 341873128712L + cellZ * 132897987541L + salt);
        return pos.x() == cellX * spacing + random.m_188503_(spacing - separation) && pos.z() == cellZ * spacing + random.m_188503_(spacing - separation);
    }
}
