// Stand-in: Minecraft 1.12.2 item stack.
package net.minecraft.item;

import net.minecraft.block.*;
import net.minecraft.entity.*;
import net.minecraft.entity.player.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.world.*;

public final class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack((Item) null);
	private final Item item;
	private int count, damage;
	private NBTTagCompound tag;

	public ItemStack(Block block) { this(block, 1, 0); }
	public ItemStack(Block block, int count, int meta) { this(Item.func_150898_a(block), count, meta); }
	public ItemStack(Item item) { this(item, 1, 0); }
	public ItemStack(Item item, int count) { this(item, count, 0); }
	public ItemStack(Item item, int count, int meta) { this.item = item; this.count = count; this.damage = Math.max(0, meta); }

	public boolean func_190926_b() { return this == field_190927_a || item == null || count <= 0; }
	/**
	 * Gives null for an empty stack; the real method gives the air item.
	 */
	public Item func_77973_b() { return func_190926_b() ? null : item; }
	public void func_190920_e(int count) { this.count = count; }
	public void func_190918_g(int n) { count -= n; }
	public int func_77960_j() { return damage; }
	public int func_77952_i() { return damage; }
	public int func_77958_k() { return item.func_77612_l(); }
	public boolean func_77984_f() { return item != null && item.func_77645_m(); }

	/**
	 * Unlike the real method, no unbreaking roll, break effect or statistic.
	 */
	public void func_77972_a(int amount, EntityLivingBase entity) {
		if (!func_77984_f() || entity instanceof EntityPlayer && ((EntityPlayer) entity).field_71075_bZ.field_75098_d) return;
		damage += amount;
		if (damage > func_77958_k()) {
			func_190918_g(1);
			damage = 0;
		}
	}

	public ItemStack func_77946_l() {
		ItemStack copy = new ItemStack(item, count, damage);
		// Shares the tag with the copy; the real copy deep-copies it.
		copy.tag = tag;
		return copy;
	}

	public void func_77982_d(NBTTagCompound tag) { this.tag = tag; }
	public NBTTagList func_77986_q() { return tag == null ? new NBTTagList() : tag.func_150295_c("ench", 10); }

	public int func_77988_m() { return item.func_77626_a(this); }
	public ActionResult<ItemStack> func_77957_a(World world, EntityPlayer player, EnumHand hand) { return item.func_77659_a(world, player, hand); }
	public void func_77974_b(World world, EntityLivingBase entity, int timeLeft) { item.func_77615_a(this, world, entity, timeLeft); }
	public String func_77977_a() { return item.func_77667_c(this); }

	@Override public String toString() { return func_190926_b() ? "EMPTY" : count + "x" + item.getRegistryName() + "@" + damage; }
}
