// Stand-in: Minecraft 1.12.2 living entity.
package net.minecraft.entity;

import net.minecraft.item.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public abstract class EntityLivingBase extends Entity {
	public ItemStack[] field_184630_bs = {ItemStack.field_190927_a, ItemStack.field_190927_a};
	protected ItemStack field_184627_bm = ItemStack.field_190927_a;
	protected int field_184628_bn;
	private EnumHand activeHand = EnumHand.MAIN_HAND;
	private float health;

	public EntityLivingBase(World world) {
		super(world);
		health = func_110138_aP();
	}

	/**
	 * Fixed at 20 here; Minecraft reads the max-health attribute.
	 */
	public float func_110138_aP() { return 20.0F; }
	public float func_110143_aJ() { return health; }
	public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); }

	public ItemStack func_184586_b(EnumHand hand) { return field_184630_bs[hand.ordinal()]; }
	public void func_184611_a(EnumHand hand, ItemStack stack) { field_184630_bs[hand.ordinal()] = stack; }
	public ItemStack func_184614_ca() { return func_184586_b(EnumHand.MAIN_HAND); }
	public ItemStack func_184592_cb() { return func_184586_b(EnumHand.OFF_HAND); }
	public EnumHandSide func_184591_cq() { return EnumHandSide.RIGHT; }

	public boolean func_184587_cr() { return !field_184627_bm.func_190926_b(); }
	public ItemStack func_184607_cu() { return field_184627_bm; }
	public EnumHand func_184600_cs() { return activeHand; }
	public int func_184612_cw() { return func_184587_cr() ? field_184627_bm.func_77988_m() - field_184628_bn : 0; }

	public void func_184598_c(EnumHand hand) {
		ItemStack stack = func_184586_b(hand);
		if (!stack.func_190926_b() && !func_184587_cr()) {
			field_184627_bm = stack;
			field_184628_bn = stack.func_77988_m();
			activeHand = hand;
		}
	}

	public void func_184597_cx() {
		if (func_184587_cr()) field_184627_bm.func_77974_b(field_70170_p, this, field_184628_bn);
		func_184602_cy();
	}

	public void func_184602_cy() {
		field_184627_bm = ItemStack.field_190927_a;
		field_184628_bn = 0;
	}

	@Override public void func_70071_h_() {
		super.func_70071_h_();
		// Running out of use time only clears the hand here; Minecraft first finishes the item's
		// use.
		if (func_184587_cr() && (func_184586_b(activeHand) != field_184627_bm || --field_184628_bn <= 0)) func_184602_cy();
	}

	@Override public boolean func_70097_a(DamageSource source, float amount) {
		if (field_70170_p.field_72995_K || isDead) return false;
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		MinecraftForge.EVENT_BUS.post(event);
		// A cancelled event still deals damage here, and armor and invulnerability time do not
		// apply, unlike Minecraft.
		func_70606_j(health - event.getAmount());
		// Death marks the entity dead at once; Minecraft calls onDeath and removes the entity
		// after the death animation.
		if (health <= 0.0F) func_70106_y();
		return true;
	}
}
