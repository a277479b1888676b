// Stand-in for Minecraft's BarrelBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class BarrelBlock extends Block {
    public static final DirectionProperty f_49042_ = DirectionProperty.m_61546_("facing", Direction.values());

    public BarrelBlock(Properties properties) { super(properties); }
    /**
     * Declares only facing; Minecraft's barrel also has an open property.
     */
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_49042_); }
}
