/*
 * Registers the monster spawner's block entity type in the iceandfire namespace, built by
 * TileEntityMonsterSpawner's constructor and bound to the MONSTER_SPAWNER block.
 */
package com.github.alexthe666.iceandfire.entity.tile;

import com.github.alexthe666.iceandfire.block.IafBlockRegistry;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class IafTileEntityRegistry {
    public static final DeferredRegister<BlockEntityType<?>> TYPES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "iceandfire");

    /**
     * The supplier runs at registration, so IafBlockRegistry.MONSTER_SPAWNER must already hold its
     * block by then.
     */
    public static final RegistryObject<BlockEntityType<TileEntityMonsterSpawner>> MONSTER_SPAWNER = TYPES.register("monster_spawner", () -> BlockEntityType.Builder.m_155273_(TileEntityMonsterSpawner::new, IafBlockRegistry.MONSTER_SPAWNER.get()).m_58966_(null));
}
