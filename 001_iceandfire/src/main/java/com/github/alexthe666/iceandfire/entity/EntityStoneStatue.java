package com.github.alexthe666.iceandfire.entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/**
 * A creature turned to stone; it stands where it was placed.
 */
public class EntityStoneStatue extends EntityLiving {

    public EntityStoneStatue(World world) {
        super(world);
    }
}
