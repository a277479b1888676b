package com.github.alexthe666.iceandfire.world.gen.processor;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.template.ITemplateProcessor;
import net.minecraft.world.gen.structure.template.Template;

/**
 * Places every castle block as its template holds it; the placement settings clip it to the slice.
 */
public class DreadCastleProcessor implements ITemplateProcessor {

    @Override
    public Template.BlockInfo func_189943_a(World world, BlockPos pos, Template.BlockInfo blockInfo) {
        return blockInfo;
    }
}
