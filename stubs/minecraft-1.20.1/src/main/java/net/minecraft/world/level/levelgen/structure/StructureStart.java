// Stand-in for Minecraft's StructureStart: a generated structure's pieces, placed chunk by chunk.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;

public class StructureStart {
    private final PiecesContainer pieceContainer;

    public StructureStart(PiecesContainer pieceContainer) { this.pieceContainer = pieceContainer; }

    public PiecesContainer pieces() { return pieceContainer; }

    public BoundingBox m_73601_() {
        // With no pieces this gives null, where Minecraft throws.
        BoundingBox box = null;
        for (StructurePiece piece : pieceContainer.f_192741_()) { box = box == null ? piece.m_73547_() : box.m_71053_(piece.m_73547_()); }
        return box;
    }

    public void m_226850_(WorldGenLevel level, StructureManager manager, ChunkGenerator generator, RandomSource random, BoundingBox chunkBox, ChunkPos pos) {
        // With no pieces this throws, where Minecraft returns early.
        BoundingBox first = pieceContainer.f_192741_().get(0).m_73547_();
        BlockPos pivot = new BlockPos((first.m_162395_() + first.m_162399_()) / 2, first.m_162396_(), (first.m_162398_() + first.m_162401_()) / 2);
        for (StructurePiece piece : pieceContainer.f_192741_()) {
            if (piece.m_73547_().m_71049_(chunkBox)) { piece.m_213694_(level, manager, generator, random, chunkBox, pos, pivot); }
        }
    }
}
