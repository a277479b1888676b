/*
 * Runs a mob spawner. The server counts a delay down while isNearPlayer holds (PLAYER_RANGE 16
 * from the block's centre), then places up to four of the saved entity type around the block,
 * stopping once six are nearby, and draws a new delay. The client only shows particles and turns
 * spin, a display angle. Delay and entity type go through the block's tag, so a spawner with no
 * type just keeps restarting its delay.
 */
package com.github.alexthe666.iceandfire.entity.tile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * A spawner: while a player is near, it spawns its entity around itself after each delay, up to a crowd limit.
 */
public class TileEntityDreadSpawner extends BlockEntity {
    private static final int SPAWN_COUNT = 4;
    private static final int SPAWN_RANGE = 4;
    private static final int MIN_DELAY = 200;
    private static final int MAX_DELAY = 800;
    private static final int MAX_NEARBY = 6;
    private static final double PLAYER_RANGE = 16.0D;

    private EntityType<?> entityType;
    /**
     * Counts down by one per server tick while a player is near; a spawn attempt runs once it
     * reaches 0.
     */
    private int spawnDelay = 20;
    public double spin;

    public TileEntityDreadSpawner(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    private static boolean isNearPlayer(Level level, BlockPos pos) {
        // The 0.5 offsets measure from the block's centre.
        return level.m_45914_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, PLAYER_RANGE);
    }

    public static void clientTick(Level level, BlockPos pos, BlockState state, TileEntityDreadSpawner spawner) {
        if (isNearPlayer(level, pos)) {
            RandomSource random = level.f_46441_;
            level.m_7106_(ParticleTypes.f_123744_, pos.m_123341_() + random.m_188500_(), pos.m_123342_() + random.m_188500_(), pos.m_123343_() + random.m_188500_(), 0.0D, 0.0D, 0.0D);
            // Turns faster as the delay shrinks: at 20 it adds 1000/220, about 4.5 degrees per
            // tick. clientTick never changes spawnDelay.
            spawner.spin = (spawner.spin + 1000.0F / (spawner.spawnDelay + 200.0F)) % 360.0D;
        }
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, TileEntityDreadSpawner spawner) {
        if (!isNearPlayer(level, pos)) {
            return;
        }
        if (spawner.spawnDelay > 0) {
            spawner.spawnDelay--;
            return;
        }
        // With no type, or on a level that is not a ServerLevel, nothing spawns but the delay
        // still restarts.
        if (spawner.entityType == null || !(level instanceof ServerLevel serverLevel)) {
            spawner.delay(level.f_46441_);
            return;
        }
        RandomSource random = level.f_46441_;
        for (int i = 0; i < SPAWN_COUNT; i++) {
            AABB around = new AABB(pos).m_82400_(SPAWN_RANGE);
            // The count is redone on each pass, so entities spawned this round count toward the
            // limit of six in the box built from SPAWN_RANGE.
            if (level.m_6443_(Entity.class, around, e -> e.m_6095_() == spawner.entityType).size() >= MAX_NEARBY) {
                break;
            }
            Entity entity = spawner.entityType.m_20615_(level);
            // (a - b) lies in (-1, 1), so x and z land within 4 blocks of the block's centre.
            double x = pos.m_123341_() + (random.m_188500_() - random.m_188500_()) * SPAWN_RANGE + 0.5D;
            double z = pos.m_123343_() + (random.m_188500_() - random.m_188500_()) * SPAWN_RANGE + 0.5D;
            // The height is the block's y minus 1, plus 0 to 2.
            entity.m_7678_(x, pos.m_123342_() + random.m_188503_(3) - 1, z, random.m_188501_() * 360.0F, 0.0F);
            if (entity instanceof Mob mob) {
                mob.m_6518_(serverLevel, level.m_6436_(pos), MobSpawnType.SPAWNER, null, null);
            }
            serverLevel.m_47205_(entity);
        }
        spawner.delay(random);
    }

    private void delay(RandomSource random) {
        // 200 plus 0 to 599, giving 200 to 799 ticks.
        spawnDelay = MIN_DELAY + random.m_188503_(MAX_DELAY - MIN_DELAY);
        m_6596_();
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        spawnDelay = tag.m_128451_("Delay");
        // Without SpawnEntity the type becomes null, and the spawner never spawns.
        entityType = tag.m_128441_("SpawnEntity") ? BuiltInRegistries.registry(Registries.f_256939_).m_7745_(new ResourceLocation(tag.m_128461_("SpawnEntity"))) : null;
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("Delay", spawnDelay);
        // Only a set type is written, so a spawner without one reloads as null.
        if (entityType != null) {
            tag.m_128359_("SpawnEntity", String.valueOf(BuiltInRegistries.registry(Registries.f_256939_).m_7981_(entityType)));
        }
    }
}
