/*
 * Declares the mod's blocks in a deferred register under the "iceandfire" namespace, keyed by the
 * names given. Each entry holds a supplier, so no block object is built until the register is
 * attached to an event bus and Forge runs block registration. Four entries build plain or
 * BlockDreadBase blocks from the same property chain with their own numbers, and the spawner uses
 * its own constructor.
 */
package com.github.alexthe666.iceandfire.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class IafBlockRegistry {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "iceandfire");

    public static final RegistryObject<Block> DRAGON_ICE = BLOCKS.register("dragon_ice", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F).m_60955_()));
    public static final RegistryObject<Block> FROZEN_DIRT_PATH = BLOCKS.register("frozen_dirt_path", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(0.6F)));
    public static final RegistryObject<Block> FROZEN_COBBLESTONE = BLOCKS.register("frozen_cobblestone", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60978_(2.0F).m_60999_()));
    public static final RegistryObject<Block> DREAD_STONE_BRICKS = BLOCKS.register("dread_stone_bricks", () -> new BlockDreadBase(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_).m_60999_().m_60978_(5.0F).m_60918_(SoundType.f_56743_)));
    /**
     * The constructor reference is itself the supplier, so BlockMonsterSpawner needs a constructor
     * that takes no arguments.
     */
    public static final RegistryObject<Block> MONSTER_SPAWNER = BLOCKS.register("monster_spawner", BlockMonsterSpawner::new);
}
