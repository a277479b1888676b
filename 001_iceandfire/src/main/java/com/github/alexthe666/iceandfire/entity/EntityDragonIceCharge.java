/*
 * A fireball subclass with no fields or overrides; its one constructor takes only the world.
 */
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.world.World;

public class EntityDragonIceCharge extends EntityFireball {

    public EntityDragonIceCharge(World world) {
        super(world);
    }
}
