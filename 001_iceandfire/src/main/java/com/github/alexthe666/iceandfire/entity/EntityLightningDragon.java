/*
 * Subclass of EntityDragonBase whose constructor only passes the world on.
 */
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.world.World;

public class EntityLightningDragon extends EntityDragonBase {

    public EntityLightningDragon(World world) {
        super(world);
    }
}
