package com.github.alexthe666.iceandfire.entity;

import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.world.World;

public class EntityDragonFireCharge extends EntityFireball {
    /**
     * An ash charge is drawn as ash instead of fire.
     */
    public boolean ash;

    public EntityDragonFireCharge(World world) {
        super(world);
    }
}
