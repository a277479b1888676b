/*
 * Gives the spawner a two-argument constructor tied to the registered MONSTER_SPAWNER type,
 * matching the registry's factory.
 */
package com.github.alexthe666.iceandfire.entity.tile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class TileEntityMonsterSpawner extends TileEntityDreadSpawner {
    public TileEntityMonsterSpawner(BlockPos pos, BlockState state) {
        super(IafTileEntityRegistry.MONSTER_SPAWNER.get(), pos, state);
    }
}
