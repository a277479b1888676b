// Stand-in: Minecraft 1.12.2 structure template.
package net.minecraft.world.gen.structure.template;

import java.util.*;
import net.minecraft.block.*;
import net.minecraft.block.properties.*;
import net.minecraft.block.state.*;
import net.minecraft.nbt.*;
import net.minecraft.tileentity.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;

public class Template {
	private final List<BlockInfo> blocks = new ArrayList<>();
	private BlockPos size = BlockPos.field_177992_a;

	public BlockPos func_186259_a() { return size; }

	public static BlockPos func_186266_a(PlacementSettings settings, BlockPos pos) {
		int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
		switch (settings.mirror) {
			case LEFT_RIGHT: z = -z; break;
			case FRONT_BACK: x = -x; break;
			default: break;
		}
		switch (settings.rotation) {
			case CLOCKWISE_90: return new BlockPos(-z, y, x);
			case CLOCKWISE_180: return new BlockPos(-x, y, -z);
			case COUNTERCLOCKWISE_90: return new BlockPos(z, y, -x);
			default: return new BlockPos(x, y, z);
		}
	}

	public void func_189960_a(World world, BlockPos origin, ITemplateProcessor processor, PlacementSettings settings, int flags) {
		for (BlockInfo info : blocks) {
			BlockPos pos = func_186266_a(settings, info.field_186242_a).func_177971_a(origin);
			if (settings.box != null && !settings.box.func_175898_b(pos)) continue;
			BlockInfo placed = processor == null ? info : processor.func_189943_a(world, pos, info);
			// The block state is placed as stored, while Minecraft also mirrors and rotates it by
			// the settings.
			if (placed == null || !world.func_180501_a(pos, placed.field_186243_b, flags) || placed.field_186244_c == null) continue;
			TileEntity tile = world.func_175625_s(pos);
			if (tile != null) {
				NBTTagCompound data = placed.field_186244_c;
				data.func_74768_a("x", pos.func_177958_n());
				data.func_74768_a("y", pos.func_177956_o());
				data.func_74768_a("z", pos.func_177952_p());
				tile.func_145839_a(data);
			}
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public void func_186256_b(NBTTagCompound nbt) {
		NBTTagList sizes = nbt.func_150295_c("size", 3), palette = nbt.func_150295_c("palette", 10), list = nbt.func_150295_c("blocks", 10);
		size = new BlockPos(sizes.func_186858_c(0), sizes.func_186858_c(1), sizes.func_186858_c(2));
		List<IBlockState> states = new ArrayList<>();
		for (int i = 0; i < palette.func_74745_c(); i++) {
			NBTTagCompound entry = palette.func_150305_b(i), properties = entry.func_74775_l("Properties");
			Block block = Block.field_149771_c.func_82594_a(new ResourceLocation(entry.func_74779_i("Name")));
			IBlockState state = block == null ? net.minecraft.init.Blocks.field_150350_a.func_176223_P() : block.func_176223_P();
			for (IProperty property : state.func_177230_c().func_176194_O().properties)
				for (Object value : property.func_177700_c())
					if (property.func_177702_a((Comparable) value).equals(properties.func_74779_i(property.func_177701_a()))) state = state.func_177226_a(property, (Comparable) value);
			states.add(state);
		}
		for (int i = 0; i < list.func_74745_c(); i++) {
			NBTTagCompound entry = list.func_150305_b(i);
			NBTTagList pos = entry.func_150295_c("pos", 3);
			blocks.add(new BlockInfo(new BlockPos(pos.func_186858_c(0), pos.func_186858_c(1), pos.func_186858_c(2)), states.get(entry.func_74762_e("state")),
					entry.func_74764_b("nbt") ? entry.func_74775_l("nbt") : null));
		}
	}

	public static class BlockInfo {
		public final BlockPos field_186242_a;
		public final IBlockState field_186243_b;
		public final NBTTagCompound field_186244_c;

		public BlockInfo(BlockPos pos, IBlockState state, NBTTagCompound tileData) { field_186242_a = pos; field_186243_b = state; field_186244_c = tileData; }
	}
}
