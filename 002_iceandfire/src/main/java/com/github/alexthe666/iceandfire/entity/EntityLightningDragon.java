/*
 * A dragon that reports DragonType.LIGHTNING, and so Element.LIGHTNING; everything else comes from
 * EntityDragonBase.
 */
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EntityLightningDragon extends EntityDragonBase {
    public EntityLightningDragon(EntityType<? extends EntityDragonBase> type, Level level) {
        super(type, level);
    }

    @Override
    public DragonType getDragonType() {
        return DragonType.LIGHTNING;
    }
}
