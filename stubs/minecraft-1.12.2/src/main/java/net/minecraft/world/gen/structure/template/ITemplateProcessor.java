// Stand-in: Minecraft 1.12.2 per-block template filter.
package net.minecraft.world.gen.structure.template;

import javax.annotation.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;

public interface ITemplateProcessor {
	@Nullable
	Template.BlockInfo func_189943_a(World world, BlockPos pos, Template.BlockInfo blockInfo);
}
