// Stand-in for Minecraft's StructurePiece: local coordinates turned by the piece's facing, block placement
// clipped to the chunk box, saving by registered name.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class StructurePiece {
    protected final StructurePieceType f_192612_;
    protected BoundingBox f_73383_;
    protected int f_73384_;
    private Direction orientation;

    protected StructurePiece(StructurePieceType type, int genDepth, BoundingBox box) {
        this.f_192612_ = type;
        this.f_73384_ = genDepth;
        this.f_73383_ = box;
    }

    protected StructurePiece(StructurePieceType type, CompoundTag tag) {
        this(type, tag.m_128451_("GD"), boxOf(tag.m_128465_("BB")));
        int o = tag.m_128451_("O");
        m_73519_(o == -1 ? null : Direction.m_122407_(o));
    }

    private static BoundingBox boxOf(int[] a) { return new BoundingBox(a[0], a[1], a[2], a[3], a[4], a[5]); }

    public final CompoundTag m_192643_(StructurePieceSerializationContext context) {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", String.valueOf(BuiltInRegistries.registry(Registries.f_256786_).m_7981_(f_192612_)));
        tag.m_128385_("BB", f_73383_.toArray());
        tag.m_128405_("O", orientation == null ? -1 : orientation.m_122416_());
        tag.m_128405_("GD", f_73384_);
        m_183620_(context, tag);
        return tag;
    }

    protected abstract void m_183620_(StructurePieceSerializationContext context, CompoundTag tag);

    public void m_214092_(StructurePiece start, StructurePieceAccessor accessor, RandomSource random) {
    }

    public abstract void m_213694_(WorldGenLevel level, StructureManager manager, ChunkGenerator generator, RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pivot);

    public BoundingBox m_73547_() { return f_73383_; }
    public int m_73548_() { return f_73384_; }
    public Direction m_73549_() { return orientation; }
    /**
     * Stores only the facing; Minecraft also sets the piece's mirror and rotation from it here.
     */
    public void m_73519_(Direction facing) { orientation = facing; }

    protected int m_73392_(int x, int z) {
        if (orientation == null) { return x; }
        return switch (orientation) {
            case WEST -> f_73383_.m_162399_() - z;
            case EAST -> f_73383_.m_162395_() + z;
            default -> f_73383_.m_162395_() + x;
        };
    }

    protected int m_73544_(int y) { return orientation == null ? y : y + f_73383_.m_162396_(); }

    protected int m_73525_(int x, int z) {
        if (orientation == null) { return z; }
        return switch (orientation) {
            case NORTH -> f_73383_.m_162401_() - z;
            case SOUTH -> f_73383_.m_162398_() + z;
            default -> f_73383_.m_162398_() + x;
        };
    }

    protected BlockPos.MutableBlockPos m_163582_(int x, int y, int z) {
        return new BlockPos.MutableBlockPos(m_73392_(x, z), m_73544_(y), m_73525_(x, z));
    }

    protected void m_73434_(WorldGenLevel level, BlockState state, int x, int y, int z, BoundingBox box) {
        BlockPos pos = m_163582_(x, y, z);
        // Sets the state as given; Minecraft first rotates and mirrors it to the piece's facing
        // and schedules fluid ticks.
        if (box.m_71051_(pos)) { level.m_7731_(pos, state, 2); }
    }

    protected BlockState m_73398_(BlockGetter level, int x, int y, int z, BoundingBox box) {
        BlockPos pos = m_163582_(x, y, z);
        return box.m_71051_(pos) ? level.m_8055_(pos) : Blocks.f_50016_.m_49966_();
    }

    protected void m_73441_(WorldGenLevel level, BoundingBox box, int x1, int y1, int z1, int x2, int y2, int z2, BlockState edge, BlockState inside, boolean keepAir) {
        for (int y = y1; y <= y2; y++) {
            for (int x = x1; x <= x2; x++) {
                for (int z = z1; z <= z2; z++) {
                    if (!keepAir || !m_73398_(level, x, y, z, box).m_60795_()) {
                        boolean isEdge = y == y1 || y == y2 || x == x1 || x == x2 || z == z1 || z == z2;
                        m_73434_(level, isEdge ? edge : inside, x, y, z, box);
                    }
                }
            }
        }
    }

    protected void m_73528_(WorldGenLevel level, BlockState state, int x, int y, int z, BoundingBox box) {
        BlockPos.MutableBlockPos pos = m_163582_(x, y, z);
        if (box.m_71051_(pos)) {
            while ((level.m_46859_(pos) || !level.m_8055_(pos).m_60819_().m_76178_()) && pos.m_123342_() > level.m_141937_() + 1) {
                level.m_7731_(pos, state, 2);
                pos.m_122173_(Direction.DOWN);
            }
        }
    }
}
