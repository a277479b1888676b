// Stand-in for Minecraft's StructurePieceAccessor.
package net.minecraft.world.level.levelgen.structure;

public interface StructurePieceAccessor {
    void m_142679_(StructurePiece piece);

    StructurePiece m_141921_(BoundingBox box);
}
