/*
 * Defines a spawner block, also marked IDragonProof, that places a TileEntityMonsterSpawner at its
 * position. It ticks that block entity through TileEntityDreadSpawner's static tick methods,
 * choosing the client or server version by the level's side.
 */
package com.github.alexthe666.iceandfire.block;

import com.github.alexthe666.iceandfire.entity.tile.IafTileEntityRegistry;
import com.github.alexthe666.iceandfire.entity.tile.TileEntityDreadSpawner;
import com.github.alexthe666.iceandfire.entity.tile.TileEntityMonsterSpawner;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.SpawnerBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

import org.jetbrains.annotations.NotNull;

public class BlockMonsterSpawner extends SpawnerBlock implements IDragonProof {

    public BlockMonsterSpawner() {
        // Builds one fixed set of properties, with 5.0F passed to m_60978_ and m_60955_ applied
        // last.
        super(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60999_().m_60978_(5.0F).m_60918_(SoundType.f_56743_).m_60955_());
    }

    @Override
    public BlockEntity m_142194_(@NotNull BlockPos blockPos, @NotNull BlockState state) {
        return new TileEntityMonsterSpawner(blockPos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, @NotNull BlockState blockState, @NotNull BlockEntityType<T> blockEntityType) {
        // m_152132_ matches the requested type against the registered MONSTER_SPAWNER type, and
        // level.f_46443_ picks the client or server tick. Each lambda casts the entity to
        // TileEntityDreadSpawner, so anything ticked here must be assignable to that class.
        return m_152132_(blockEntityType, IafTileEntityRegistry.MONSTER_SPAWNER.get(), level.f_46443_ ? (l, pos, state, e) -> TileEntityDreadSpawner.clientTick(l, pos, state, (TileEntityDreadSpawner)e) : (l, pos, state, e) -> TileEntityDreadSpawner.serverTick(l, pos, state, (TileEntityDreadSpawner)e));
    }
}
