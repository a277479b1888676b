// Stand-in: Minecraft 1.12.2 16x256x16 chunk.
package net.minecraft.world.chunk;

import java.util.*;
import net.minecraft.block.*;
import net.minecraft.block.state.*;
import net.minecraft.entity.*;
import net.minecraft.entity.player.*;
import net.minecraft.init.*;
import net.minecraft.tileentity.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
import net.minecraft.world.gen.*;
import net.minecraftforge.fml.common.registry.*;

public class Chunk {
	public enum EnumCreateEntityType { IMMEDIATE, QUEUED, CHECK }

	public final int x, z;
	private final World world;
	private final IBlockState[][] sections = new IBlockState[16][];
	private final int[] heightMap = new int[256];
	private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
	private boolean populated;

	public Chunk(World world, int x, int z) { this.world = world; this.x = x; this.z = z; }

	public World func_177412_p() { return world; }
	public IBlockState[][] sections() { return sections; }

	public IBlockState func_186032_a(int bx, int y, int bz) {
		IBlockState[] section = y < 0 || y > 255 ? null : sections[y >> 4];
		IBlockState state = section == null ? null : section[(y & 15) << 8 | bz << 4 | bx];
		return state == null ? Blocks.field_150350_a.func_176223_P() : state;
	}

	public IBlockState func_177435_g(BlockPos pos) { return func_186032_a(pos.func_177958_n() & 15, pos.func_177956_o(), pos.func_177952_p() & 15); }

	/** Sets the state without world side effects beyond breakBlock and tile entities; null when unchanged. */
	public IBlockState func_177436_a(BlockPos pos, IBlockState state) {
		int bx = pos.func_177958_n() & 15, y = pos.func_177956_o(), bz = pos.func_177952_p() & 15;
		IBlockState old = func_186032_a(bx, y, bz);
		if (old == state) return null;
		if (sections[y >> 4] == null) sections[y >> 4] = new IBlockState[4096];
		sections[y >> 4][(y & 15) << 8 | bz << 4 | bx] = state;
		updateHeight(bx, bz, y, state);
		Block oldBlock = old.func_177230_c(), newBlock = state.func_177230_c();
		if (oldBlock != newBlock) {
			if (!world.field_72995_K) oldBlock.func_180663_b(world, pos, old);
			if (oldBlock.hasTileEntity(old)) func_177425_e(pos);
		}
		if (newBlock.hasTileEntity(state)) func_177424_a(pos, EnumCreateEntityType.IMMEDIATE);
		return old;
	}

	private void updateHeight(int bx, int bz, int y, IBlockState state) {
		int i = bz << 4 | bx;
		// Any non-air block counts as the top, while Minecraft's height map counts only blocks
		// with nonzero light opacity.
		if (state.func_177230_c() != Blocks.field_150350_a) heightMap[i] = Math.max(heightMap[i], y + 1);
		else if (y + 1 == heightMap[i]) {
			int h = y;
			while (h > 0 && func_186032_a(bx, h - 1, bz).func_177230_c() == Blocks.field_150350_a) h--;
			heightMap[i] = h;
		}
	}

	public void func_76603_b() {
		for (int bx = 0; bx < 16; bx++)
			for (int bz = 0; bz < 16; bz++) {
				int h = 256;
				while (h > 0 && func_186032_a(bx, h - 1, bz).func_177230_c() == Blocks.field_150350_a) h--;
				heightMap[bz << 4 | bx] = h;
			}
	}

	public int func_76611_b(int bx, int bz) { return heightMap[bz << 4 | bx]; }

	public TileEntity func_177424_a(BlockPos pos, EnumCreateEntityType type) {
		TileEntity tile = tileEntities.get(pos);
		if (tile == null && type == EnumCreateEntityType.IMMEDIATE) {
			IBlockState state = func_177435_g(pos);
			tile = state.func_177230_c().createTileEntity(world, state);
			if (tile != null) func_177426_a(pos, tile);
		}
		return tile;
	}

	/**
	 * This stub only sets the position, while Minecraft also sets the world, checks that the block
	 * has a tile entity and validates it.
	 */
	public void func_177426_a(BlockPos pos, TileEntity tile) {
		tile.func_174878_a(pos.func_185334_h());
		tileEntities.put(pos.func_185334_h(), tile);
	}

	public void func_177425_e(BlockPos pos) { tileEntities.remove(pos); }
	public Map<BlockPos, TileEntity> func_177434_r() { return tileEntities; }

	/** The world's entities standing in this chunk, which are saved and unloaded with it; players are not. */
	public List<Entity> entities() {
		List<Entity> entities = new ArrayList<>();
		// Scans the whole world's entity list by position, while a Minecraft chunk keeps its own
		// entity lists per section.
		for (Entity entity : world.field_72996_f)
			if (!(entity instanceof EntityPlayer) && MathHelper.func_76128_c(entity.field_70165_t) >> 4 == x && MathHelper.func_76128_c(entity.field_70161_v) >> 4 == z) entities.add(entity);
		return entities;
	}
	public boolean func_177419_t() { return populated; }
	public void func_177446_d(boolean populated) { this.populated = populated; }

	/** Populates this chunk and its -x/-z neighbours once each has its +x, +z and diagonal neighbours loaded. */
	public void func_186030_a(IChunkProvider provider, IChunkGenerator generator) {
		for (int[] d : new int[][]{{0, 0}, {-1, 0}, {0, -1}, {-1, -1}}) {
			Chunk chunk = provider.func_186026_b(x + d[0], z + d[1]);
			if (chunk != null && !chunk.populated && provider.func_186026_b(chunk.x + 1, chunk.z) != null
					&& provider.func_186026_b(chunk.x, chunk.z + 1) != null && provider.func_186026_b(chunk.x + 1, chunk.z + 1) != null) {
				chunk.populated = true;
				generator.func_185931_b(chunk.x, chunk.z);
				GameRegistry.generateWorld(chunk.x, chunk.z, world, generator, provider);
			}
		}
	}
}
