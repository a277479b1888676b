package com.github.alexthe666.iceandfire.entity;

import net.ilexiconn.llibrary.server.animation.IAnimatedEntity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/**
 * A flying automaton; its wing and pots turn only while it is awake.
 */
public class EntityAutomatonFlying extends EntityLiving implements IAnimatedEntity {
	private boolean awake;

	public EntityAutomatonFlying(World world) {
		super(world);
	}

	public boolean isAwake() {
		return awake;
	}

	public void setAwake(boolean awake) {
		this.awake = awake;
	}
}
