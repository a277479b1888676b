package com.github.alexthe666.iceandfire.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * The dread queen, who can ride and steer a dragon.
 */
public class EntityDreadQueen extends Monster {
    public EntityDreadQueen(EntityType<? extends EntityDreadQueen> type, Level level) {
        super(type, level);
    }
}
