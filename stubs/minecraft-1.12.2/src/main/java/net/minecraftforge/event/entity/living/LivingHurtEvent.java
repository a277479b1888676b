// Stand-in: Forge 1.12.2 hurt event; handlers may change the amount.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.*;
import net.minecraft.util.*;
import net.minecraftforge.fml.common.eventhandler.*;

/**
 * Unlike Forge, this event is not marked cancelable.
 */
public class LivingHurtEvent extends Event {
	private final EntityLivingBase entity;
	private final DamageSource source;
	private float amount;

	public LivingHurtEvent(EntityLivingBase entity, DamageSource source, float amount) { this.entity = entity; this.source = source; this.amount = amount; }

	public EntityLivingBase getEntityLiving() { return entity; }
	public DamageSource getSource() { return source; }
	public float getAmount() { return amount; }
	public void setAmount(float amount) { this.amount = amount; }
}
