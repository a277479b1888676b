// Stand-in: Minecraft 1.12.2 entity.
package net.minecraft.entity;

import java.util.*;
import net.minecraft.block.material.*;
import net.minecraft.command.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.util.text.*;
import net.minecraft.world.*;

public abstract class Entity implements ICommandSender {
	private static int nextEntityID;
	private int entityId = nextEntityID++;
	private final UUID uuid = UUID.randomUUID();
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70169_q, field_70167_r, field_70166_s;
	public double field_70142_S, field_70137_T, field_70136_U;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z, field_70125_A, field_70126_B;
	/** Readable twin of field_70177_z, kept equal by the position and rotation setters. */
	public float rotationYaw;
	public float field_70130_N = 0.6F, field_70131_O = 1.8F;
	public int field_70173_aa;
	public boolean isDead;
	public float fallDistance;
	private boolean sneaking;
	private Entity ridingEntity;

	public Entity(World world) {
		field_70170_p = world;
		func_70088_a();
	}

	protected void func_70088_a() { }
	protected void func_70037_a(NBTTagCompound compound) { }
	protected void func_70014_b(NBTTagCompound compound) { }

	/** Writes the registered id, the position and the entity's own data; false, with nothing written, for a dead or unregistered entity. */
	public boolean writeToNBTOptional(NBTTagCompound compound) {
		ResourceLocation id = EntityList.func_191301_a(this);
		if (isDead || id == null) return false;
		compound.func_74778_a("id", id.toString());
		// Only the id and Pos are written before the entity's own data; Minecraft also saves
		// motion, rotation, UUID and other shared fields.
		NBTTagList pos = new NBTTagList();
		for (double v : new double[]{field_70165_t, field_70163_u, field_70161_v}) pos.func_74742_a(new NBTTagDouble(v));
		compound.func_74782_a("Pos", pos);
		func_70014_b(compound);
		return true;
	}

	public void readFromNBT(NBTTagCompound compound) {
		NBTTagList pos = compound.func_150295_c("Pos", 6);
		// Rotation and motion are not read back here; Minecraft restores them along with its other
		// shared fields.
		func_70012_b(((NBTTagDouble) pos.func_179238_g(0)).func_150286_g(), ((NBTTagDouble) pos.func_179238_g(1)).func_150286_g(), ((NBTTagDouble) pos.func_179238_g(2)).func_150286_g(), field_70177_z, field_70125_A);
		func_70037_a(compound);
	}

	public int func_145782_y() { return entityId; }
	public void func_145769_d(int id) { entityId = id; }
	public UUID func_110124_au() { return uuid; }
	public UUID getUniqueID() { return uuid; }

	public void func_70105_a(float width, float height) { field_70130_N = width; field_70131_O = height; }
	public void func_70107_b(double x, double y, double z) { field_70165_t = x; field_70163_u = y; field_70161_v = z; }

	protected void func_70101_b(float yaw, float pitch) { field_70177_z = rotationYaw = yaw % 360.0F; field_70125_A = pitch % 360.0F; }

	/**
	 * Neither position nor pitch is clamped here; Minecraft keeps pitch within -90 to 90.
	 */
	public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
		field_70169_q = x; field_70167_r = y; field_70166_s = z;
		func_70107_b(x, y, z);
		func_70101_b(yaw, pitch);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		field_70142_S = x; field_70137_T = y; field_70136_U = z;
		func_70080_a(x, y, z, yaw, pitch);
		field_70126_B = yaw;
	}

	public void func_70071_h_() {
		// Only the previous position is stored on each tick here; Minecraft's tick also stores the
		// previous rotation and handles water, fire and falling.
		field_70169_q = field_70165_t; field_70167_r = field_70163_u; field_70166_s = field_70161_v;
	}

	public float func_70047_e() { return field_70131_O * 0.85F; }

	public Vec3d func_174824_e(float partialTicks) {
		return new Vec3d(field_70169_q + (field_70165_t - field_70169_q) * partialTicks, field_70167_r + (field_70163_u - field_70167_r) * partialTicks + func_70047_e(), field_70166_s + (field_70161_v - field_70166_s) * partialTicks);
	}

	/**
	 * partialTicks is ignored; Minecraft interpolates the rotation when it is below 1.
	 */
	public Vec3d func_70676_i(float partialTicks) {
		double yaw = Math.toRadians(field_70177_z), pitch = Math.toRadians(field_70125_A);
		return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public EnumFacing func_174811_aO() { return EnumFacing.func_176731_b(MathHelper.func_76128_c(field_70177_z * 4.0F / 360.0F + 0.5D) & 3); }
	public boolean func_70093_af() { return sneaking; }
	public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }

	/**
	 * Only the block at the entity's feet is tested; Minecraft checks the bounding box.
	 */
	private Material materialAt() { return field_70170_p.func_180495_p(new BlockPos(field_70165_t, field_70163_u, field_70161_v)).func_185904_a(); }
	public boolean func_70090_H() { return materialAt() == Material.field_151586_h; }
	/**
	 * Rain does not count as wet here, unlike Minecraft.
	 */
	public boolean func_70026_G() { return func_70090_H(); }
	public boolean func_180799_ab() { return materialAt() == Material.field_151587_i; }

	public Entity func_184208_bv() { return ridingEntity == null ? this : ridingEntity.func_184208_bv(); }
	public void dismountRidingEntity() { ridingEntity = null; }

	/**
	 * Only sky light, scaled linearly, is used here; Minecraft combines it with block light at eye
	 * height through the dimension's brightness table.
	 */
	public float func_70013_c() { return (field_70170_p.func_175626_b(func_180425_c(), 0) >> 20 & 15) / 15.0F; }
	public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v); }
	public BlockPos getPosition() { return func_180425_c(); }
	@Override public void func_145747_a(ITextComponent message) { }
	public void sendMessage(ITextComponent message) { func_145747_a(message); }

	public void func_70106_y() { isDead = true; }
	public boolean func_70097_a(DamageSource source, float amount) { return false; }
}
