/*
 * Subclass of EntityDragonBase whose constructor only passes the world on.
 */
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.world.World;

public class EntityFireDragon extends EntityDragonBase {

    public EntityFireDragon(World world) {
        super(world);
    }
}
