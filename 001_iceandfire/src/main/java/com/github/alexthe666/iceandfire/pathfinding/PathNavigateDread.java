/*
 * Plans ground paths using only chunks that are already loaded, so a path search never causes
 * chunk loading. Searches read blocks through the nested LoadedTerrain view, which looks up chunks
 * in the server's loaded-chunk map and returns one fixed block state wherever a chunk is absent.
 * The path request first moves the target to a standing spot, then reuses the current path if the
 * target is unchanged. Repaths are spaced at least 20 ticks apart. Straight-line shortcuts are
 * allowed only when the area around them is loaded.
 */
package com.github.alexthe666.iceandfire.pathfinding;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.init.Blocks;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathFinder;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.WorldServer;
import net.minecraft.world.WorldType;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public final class PathNavigateDread extends PathNavigateGround {
    private final LoadedTerrain terrain;
    /**
     * Kept from the finder-creation override so path searches can run it directly against
     * LoadedTerrain instead of the real world.
     */
    private PathFinder finder;
    private BlockPos target;
    /**
     * World time of the last repath that actually ran; starts at 0.
     */
    private long lastRepath;

    public PathNavigateDread(EntityLiving entity, WorldServer world) {
        super(entity, world);
        terrain = new LoadedTerrain(world);
    }

    @Override
    protected PathFinder func_179679_a() {
        finder = super.func_179679_a();
        return finder;
    }

    @Override
    @Nullable
    public Path func_179680_a(BlockPos pos) {
        // Returns null for an unloaded target chunk instead of letting the search read it.
        if (!func_75485_k() || terrain.getChunk(pos) == null) {
            return null;
        }
        // Target in air: walk down to the first non-air block and stand one above it, e.g. target
        // y 70 over ground topped at y 64 ends at y 65; if air reaches y 0, climb back to the
        // first non-air block instead.
        if (terrain.func_180495_p(pos).func_185904_a() == Material.field_151579_a) {
            do {
                pos = pos.func_177977_b();
            } while (pos.func_177956_o() > 0 && terrain.func_180495_p(pos).func_185904_a() == Material.field_151579_a);
            if (pos.func_177956_o() > 0) {
                pos = pos.func_177984_a();
            } else {
                while (pos.func_177956_o() < field_75513_b.func_72800_K() && terrain.func_180495_p(pos).func_185904_a() == Material.field_151579_a) {
                    pos = pos.func_177984_a();
                }
            }
        }
        // Target inside solid material: step up until clear or the world height is reached.
        while (pos.func_177956_o() < field_75513_b.func_72800_K() && terrain.func_180495_p(pos).func_185904_a().func_76220_a()) {
            pos = pos.func_177984_a();
        }
        // Compares the adjusted position with the adjusted target stored below, so repeated
        // requests for the same spot keep the unfinished path rather than searching again.
        if (field_75514_c != null && !field_75514_c.func_75879_b() && pos.equals(target)) {
            return field_75514_c;
        }
        target = pos;
        field_75513_b.field_72984_F.func_76320_a("pathfind");
        try {
            return finder.func_186336_a(terrain, field_75515_a, pos, func_111269_d());
        } finally {
            field_75513_b.field_72984_F.func_76319_b();
        }
    }

    @Override
    public void func_188554_j() {
        long time = field_75513_b.func_82737_E();
        // Within 20 ticks of the last repath the flag is only raised, so the repath is deferred
        // rather than dropped.
        if (time - lastRepath <= 20) {
            field_188562_p = true;
        } else if (target != null) {
            // The path is cleared first; otherwise the cache check in the path request would
            // return the old path for the unchanged target.
            field_75514_c = null;
            field_75514_c = func_179680_a(target);
            lastRepath = time;
            field_188562_p = false;
        }
    }

    @Override
    protected boolean func_75493_a(Vec3d start, Vec3d end, int sizeX, int sizeY, int sizeZ) {
        // Padding scales with entity size, e.g. a size of 1 gives 1*2+2 = 4 blocks on each side of
        // the start–end box.
        int margin = Math.max(sizeX, sizeZ) * 2 + 2;
        BlockPos min = new BlockPos(Math.min(start.field_72450_a, end.field_72450_a) - margin, 0, Math.min(start.field_72449_c, end.field_72449_c) - margin);
        BlockPos max = new BlockPos(Math.max(start.field_72450_a, end.field_72450_a) + margin, 0, Math.max(start.field_72449_c, end.field_72449_c) + margin);
        return field_75513_b.func_175707_a(min, max) && super.func_75493_a(start, end, sizeX, sizeY, sizeZ);
    }

    private static final class LoadedTerrain implements IBlockAccess {
        private final WorldServer world;

        private LoadedTerrain(WorldServer world) {
            this.world = world;
        }

        @Nullable
        private Chunk getChunk(BlockPos pos) {
            // Block coordinates shift right by 4 to chunk coordinates (x = -1 gives chunk -1); the
            // map lookup returns null for an unloaded chunk without loading it.
            return world.func_72863_F().field_73244_f.get(ChunkPos.func_77272_a(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4));
        }

        @Override
        public IBlockState func_180495_p(BlockPos pos) {
            Chunk chunk = getChunk(pos);
            // Unloaded chunks read as one fixed block's default state, so the search treats them
            // as that block rather than air.
            return chunk == null ? Blocks.field_180401_cv.func_176223_P() : chunk.func_177435_g(pos);
        }

        @Override
        @Nullable
        public TileEntity func_175625_s(BlockPos pos) {
            Chunk chunk = getChunk(pos);
            return chunk == null ? null : chunk.func_177424_a(pos, Chunk.EnumCreateEntityType.CHECK);
        }

        @Override
        public boolean func_175623_d(BlockPos pos) {
            IBlockState state = func_180495_p(pos);
            return state.func_177230_c().isAir(state, this, pos);
        }

        @Override
        public int func_175627_a(BlockPos pos, EnumFacing direction) {
            return func_180495_p(pos).func_185893_b(this, pos, direction);
        }

        @Override
        public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean defaultValue) {
            // The default value is ignored; unloaded positions answer from the fixed state above.
            return func_180495_p(pos).isSideSolid(this, pos, side);
        }

        @Override
        @SideOnly(Side.CLIENT)
        public int func_175626_b(BlockPos pos, int lightValue) {
            return world.func_175626_b(pos, lightValue);
        }

        @Override
        @SideOnly(Side.CLIENT)
        public Biome func_180494_b(BlockPos pos) {
            return world.func_72959_q().func_180631_a(pos);
        }

        @Override
        @SideOnly(Side.CLIENT)
        public WorldType func_175624_G() {
            return world.func_175624_G();
        }
    }
}
