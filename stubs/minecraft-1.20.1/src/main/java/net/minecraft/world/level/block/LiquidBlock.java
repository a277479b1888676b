// Stand-in for Minecraft's LiquidBlock: holds a fluid.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block {
    public LiquidBlock(Properties properties) { super(properties); }
    /**
     * Always WATER, ignoring state, unlike Minecraft.
     */
    @Override
    public FluidState m_5888_(BlockState state) { return FluidState.WATER; }
}
