// Stand-in: Minecraft 1.12.2 navigator.
package net.minecraft.pathfinding;

import net.minecraft.entity.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;

public abstract class PathNavigate {
	protected final EntityLiving field_75515_a;
	protected final World field_75513_b;
	protected Path field_75514_c;
	protected NodeProcessor field_179695_a;
	protected float field_188561_o = 0.5F;
	protected boolean field_188562_p;
	private final PathFinder pathFinder;
	private BlockPos targetPos;
	private double speed;
	private long lastRepath;

	public PathNavigate(EntityLiving entity, World world) {
		field_75515_a = entity;
		field_75513_b = world;
		pathFinder = func_179679_a();
	}

	protected abstract PathFinder func_179679_a();

	public float func_111269_d() { return field_75515_a.followRange; }

	/**
	 * Searches anew every call; the real method returns the current path while it targets the same
	 * position and is unfinished.
	 */
	public Path func_179680_a(BlockPos pos) {
		if (!func_75485_k()) return null;
		targetPos = pos;
		return pathFinder.func_186336_a(field_75513_b, field_75515_a, pos, func_111269_d());
	}

	public boolean func_75492_a(double x, double y, double z, double speed) { return func_75484_a(func_179680_a(new BlockPos(x, y, z)), speed); }

	public boolean func_75484_a(Path path, double speed) {
		field_75514_c = path;
		this.speed = speed;
		return path != null && path.func_75874_d() > 0;
	}

	public Path func_75505_d() { return field_75514_c; }
	public boolean func_75500_f() { return field_75514_c == null || field_75514_c.func_75879_b(); }
	public void func_75499_g() { field_75514_c = null; }

	public boolean func_75485_k() {
		BlockPos below = new BlockPos(field_75515_a.field_70165_t, field_75515_a.field_70163_u - 0.5D, field_75515_a.field_70161_v);
		return field_75513_b.func_180495_p(below).isSideSolid(field_75513_b, below, EnumFacing.UP) || field_75515_a.func_70090_H();
	}

	public Vec3d func_75502_i() { return new Vec3d(field_75515_a.field_70165_t, Math.floor(field_75515_a.field_70163_u + 0.5D), field_75515_a.field_70161_v); }

	public void func_188554_j() {
		if (field_75513_b.func_82737_E() - lastRepath > 20L) {
			if (targetPos != null) field_75514_c = func_179680_a(targetPos);
			lastRepath = field_75513_b.func_82737_E();
			field_188562_p = false;
		} else {
			field_188562_p = true;
		}
	}

	public void func_75501_e() {
		if (field_188562_p) func_188554_j();
		if (func_75500_f()) return;
		func_75508_h();
		if (func_75500_f()) return;
		Vec3d next = field_75514_c.func_75878_a(field_75515_a);
		field_75515_a.func_70605_aq().func_75642_a(next.field_72450_a, next.field_72448_b, next.field_72449_c, speed);
	}

	protected void func_75508_h() {
		Vec3d pos = func_75502_i();
		Vec3d node = field_75514_c.func_75881_a(field_75515_a, field_75514_c.func_75873_e());
		// Uses the fixed field_188561_o tolerance; the real method derives it from the entity's
		// width each tick.
		if (Math.abs(pos.field_72450_a - node.field_72450_a) < field_188561_o && Math.abs(pos.field_72449_c - node.field_72449_c) < field_188561_o && Math.abs(pos.field_72448_b - node.field_72448_b) < 1.0D)
			field_75514_c.func_75872_c(field_75514_c.func_75873_e() + 1);
		// Skips to the farthest node on this level that a straight walk reaches.
		int last = field_75514_c.func_75873_e(), width = (int) Math.ceil(field_75515_a.field_70130_N), height = (int) Math.ceil(field_75515_a.field_70131_O);
		while (last + 1 < field_75514_c.func_75874_d() && field_75514_c.func_75877_a(last + 1).field_75837_b == (int) pos.field_72448_b) last++;
		for (int i = last; i > field_75514_c.func_75873_e(); i--)
			if (func_75493_a(pos, field_75514_c.func_75881_a(field_75515_a, i), width, height, width)) {
				field_75514_c.func_75872_c(i);
				break;
			}
		func_179677_a(pos);
	}

	/**
	 * Empty here; the real method drops a path once the entity makes no progress for too long.
	 */
	protected void func_179677_a(Vec3d pos) { }

	/** Walkable straight line: every block sampled along it has free space of sizeY over a solid top face. */
	protected boolean func_75493_a(Vec3d start, Vec3d end, int sizeX, int sizeY, int sizeZ) {
		// Ignores sizeX, sizeY and sizeZ; standable judges each sampled column.
		double dx = end.field_72450_a - start.field_72450_a, dz = end.field_72449_c - start.field_72449_c;
		int steps = (int) Math.ceil(Math.sqrt(dx * dx + dz * dz) * 2.0D);
		for (int i = 0; i <= steps; i++) {
			double t = steps == 0 ? 0 : i / (double) steps;
			int x = (int) Math.floor(start.field_72450_a + dx * t), z = (int) Math.floor(start.field_72449_c + dz * t);
			if (field_179695_a.standable(field_75513_b, field_75515_a, x, (int) start.field_72448_b, z) == null) return false;
		}
		return true;
	}
}
