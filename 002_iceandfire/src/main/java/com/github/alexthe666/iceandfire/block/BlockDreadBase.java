/*
 * A dread block that tracks through its player_placed state whether a player put it down. The
 * default state carries false, placement through a player gives true, and break speed is zero
 * whenever IDreadBlock.isIndestructible accepts the state.
 */
package com.github.alexthe666.iceandfire.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * A dread block: placed by world generation it is indestructible, placed by a player it is not.
 */
public class BlockDreadBase extends Block implements IDreadBlock {
    public static final BooleanProperty PLAYER_PLACED = BooleanProperty.m_61465_("player_placed");

    public BlockDreadBase(Properties properties) {
        super(properties);
        // Any state taken from the default, not from placement, carries false.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(PLAYER_PLACED, Boolean.FALSE));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // The property must be added to the state definition here, or setting it in the
        // constructor would fail.
        builder.m_61104_(PLAYER_PLACED);
    }

    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // Returns 0 for states isIndestructible accepts; any other state gets the normal break
        // speed.
        return IDreadBlock.isIndestructible(state) ? 0.0F : super.m_5880_(state, player, level, pos);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // Ignores the context and always returns the default state with the flag set to true.
        return this.m_49966_().m_61124_(PLAYER_PLACED, Boolean.TRUE);
    }
}
