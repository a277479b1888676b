// Stand-in: Minecraft 1.12.2 Anvil chunk storage.
package net.minecraft.world.chunk.storage;

import java.io.*;
import net.minecraft.block.*;
import net.minecraft.block.state.*;
import net.minecraft.entity.*;
import net.minecraft.nbt.*;
import net.minecraft.tileentity.*;
import net.minecraft.world.*;
import net.minecraft.world.chunk.*;

public class AnvilChunkLoader implements IChunkLoader {
	public final File field_75825_d;

	public AnvilChunkLoader(File dir) { field_75825_d = dir; }

	@Override public boolean isChunkGeneratedAt(int x, int z) { return RegionFileCache.func_191064_f(field_75825_d, x, z); }

	@Override public Chunk func_75815_a(World world, int x, int z) throws IOException {
		try (DataInputStream in = RegionFileCache.func_76549_c(field_75825_d, x, z)) {
			if (in == null) return null;
			NBTTagCompound level = CompressedStreamTools.func_74794_a(in).func_74775_l("Level");
			Chunk chunk = new Chunk(world, x, z);
			NBTTagList sections = level.func_150295_c("Sections", 10);
			for (int i = 0; i < sections.func_74745_c(); i++) {
				NBTTagCompound section = sections.func_150305_b(i);
				// States holds one int state id per block, while Minecraft's sections store
				// Blocks, Data and Add arrays plus light.
				int[] ids = section.func_74759_k("States");
				IBlockState[] states = chunk.sections()[section.func_74762_e("Y")] = new IBlockState[4096];
				for (int j = 0; j < ids.length; j++) states[j] = Block.func_176220_d(ids[j]);
			}
			// The height map is rebuilt from the blocks, while Minecraft reads a stored HeightMap.
			chunk.func_76603_b();
			chunk.func_177446_d(level.func_74767_n("TerrainPopulated"));
			NBTTagList tiles = level.func_150295_c("TileEntities", 10);
			for (int i = 0; i < tiles.func_74745_c(); i++) {
				TileEntity tile = TileEntity.func_190200_a(world, tiles.func_150305_b(i));
				if (tile != null) chunk.func_177426_a(tile.func_174877_v(), tile);
			}
			NBTTagList entities = level.func_150295_c("Entities", 10);
			for (int i = 0; i < entities.func_74745_c(); i++) {
				Entity entity = EntityList.createEntityFromNBT(entities.func_150305_b(i), world);
				if (entity != null) world.func_72838_d(entity);
			}
			return chunk;
		}
	}

	@Override public void func_75816_a(World world, Chunk chunk) throws IOException {
		NBTTagCompound level = new NBTTagCompound();
		level.func_74768_a("xPos", chunk.x);
		level.func_74768_a("zPos", chunk.z);
		level.func_74757_a("TerrainPopulated", chunk.func_177419_t());
		NBTTagList sections = new NBTTagList();
		for (int y = 0; y < 16; y++) {
			IBlockState[] states = chunk.sections()[y];
			if (states == null) continue;
			int[] ids = new int[4096];
			for (int j = 0; j < ids.length; j++) ids[j] = states[j] == null ? 0 : Block.func_176210_f(states[j]);
			NBTTagCompound section = new NBTTagCompound();
			section.func_74774_a("Y", (byte) y);
			section.func_74783_a("States", ids);
			sections.func_74742_a(section);
		}
		level.func_74782_a("Sections", sections);
		NBTTagList tiles = new NBTTagList();
		for (TileEntity tile : chunk.func_177434_r().values()) tiles.func_74742_a(tile.func_189515_b(new NBTTagCompound()));
		level.func_74782_a("TileEntities", tiles);
		NBTTagList entities = new NBTTagList();
		for (Entity entity : chunk.entities()) {
			NBTTagCompound tag = new NBTTagCompound();
			if (entity.writeToNBTOptional(tag)) entities.func_74742_a(tag);
		}
		level.func_74782_a("Entities", entities);
		NBTTagCompound root = new NBTTagCompound();
		root.func_74782_a("Level", level);
		// Writes at once, while Minecraft's loader queues the data and writes it on a file I/O
		// thread.
		try (DataOutputStream out = RegionFileCache.func_76552_d(field_75825_d, chunk.x, chunk.z)) {
			CompressedStreamTools.func_74800_a(root, out);
		}
	}
}
