/*
 * Recovers where structures were placed in chunks already saved to disk. It reads the chunk's NBT
 * straight from its region file and collects tile entities whose LootTable matches the structure.
 * supports tells callers which structures this applies to, and read returns the matching
 * positions, or an empty list on any miss or read failure.
 */
package com.github.alexthe666.iceandfire.event;

import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.world.LocatableStructure;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.chunk.storage.RegionFile;
import net.minecraft.world.chunk.storage.RegionFileCache;

final class LegacyStructureMarkers {
	private LegacyStructureMarkers() {
	}

	/**
	 * Mausoleum and dread ruin share one loot table, so the dimension picks between them: dread
	 * ruins only in the configured dreadlands dimension, mausoleums only elsewhere. Other
	 * structures are supported only if lootTable maps them.
	 */
	static boolean supports(LocatableStructure structure, int dimension) {
		if (structure == LocatableStructure.DREAD_RUIN || structure == LocatableStructure.MAUSOLEUM) {
			return (structure == LocatableStructure.DREAD_RUIN) == (dimension == IceAndFire.CONFIG.dreadlandsDimensionId);
		}
		return lootTable(structure) != null;
	}

	@Nullable
	private static String lootTable(LocatableStructure structure) {
		switch (structure) {
			case GRAVEYARD:        return "iceandfire:graveyard_chest";
			case MAUSOLEUM:
			case DREAD_RUIN:      return "iceandfire:mausoleum_chest";
			case CYCLOPS_CAVE:     return "iceandfire:cyclops_cave";
			case HYDRA_CAVE:       return "iceandfire:hydra_cave";
			case FIRE_DRAGON_DEN:  return "iceandfire:fire_dragon_male_cave";
			case ICE_DRAGON_DEN:   return "iceandfire:ice_dragon_male_cave";
			case LIGHTNING_DRAGON_DEN: return "iceandfire:lightning_dragon_male_cave";
			default:               return null;
		}
	}

	static boolean isSaved(File saveDirectory, ChunkPos chunk) {
		return RegionFileCache.func_191064_f(saveDirectory, chunk.field_77276_a, chunk.field_77275_b);
	}

	static List<BlockPos> read(File saveDirectory, ChunkPos chunk, LocatableStructure structure) {
		RegionFile region = RegionFileCache.func_191065_b(saveDirectory, chunk.field_77276_a, chunk.field_77275_b);
		if (region == null) return Collections.emptyList();
		String lootTable = lootTable(structure);
		// A region holds 32 by 32 chunks, so & 31 gives the local index even for negative chunks;
		// chunk x -33 gives 31.
		try (DataInputStream input = region.func_76704_a(chunk.field_77276_a & 31, chunk.field_77275_b & 31)) {
			if (input == null || lootTable == null) return Collections.emptyList();
			NBTTagCompound level = CompressedStreamTools.func_74794_a(input).func_74775_l("Level");
			// Type 10 asks for a list of compound tags.
			NBTTagList tiles = level.func_150295_c("TileEntities", 10);
			List<BlockPos> markers = new ArrayList<>();
			// Saved tile entities with the structure's loot table mark where it was placed
			for (int i = 0; i < tiles.func_74745_c(); i++) {
				NBTTagCompound tile = tiles.func_150305_b(i);
				if (!lootTable.equals(tile.func_74779_i("LootTable"))) continue;
				BlockPos pos = new BlockPos(tile.func_74762_e("x"), tile.func_74762_e("y"), tile.func_74762_e("z"));
				// Only tiles whose block lies inside this chunk are kept. The >> 4 shift rounds
				// down, so x -1 falls in chunk -1.
				if (pos.func_177958_n() >> 4 == chunk.field_77276_a && pos.func_177952_p() >> 4 == chunk.field_77275_b) markers.add(pos);
			}
			return markers;
		} catch (IOException failure) {
			IceAndFire.logger.debug("Could not read saved structure markers in chunk {}", chunk, failure);
			return Collections.emptyList();
		}
	}
}
