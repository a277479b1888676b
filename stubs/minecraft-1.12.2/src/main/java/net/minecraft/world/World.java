// Stand-in: Minecraft 1.12.2 world.
package net.minecraft.world;

import java.util.*;
import net.minecraft.block.*;
import net.minecraft.block.material.*;
import net.minecraft.block.state.*;
import net.minecraft.entity.*;
import net.minecraft.entity.player.*;
import net.minecraft.init.*;
import net.minecraft.profiler.*;
import net.minecraft.server.*;
import net.minecraft.tileentity.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.biome.*;
import net.minecraft.world.border.*;
import net.minecraft.world.chunk.*;
import net.minecraft.world.storage.*;

public abstract class World implements IBlockAccess {
	public final boolean field_72995_K;
	public final Random field_73012_v = new Random();
	public final WorldProvider field_73011_w, provider;
	public final List<EntityPlayer> field_73010_i = new ArrayList<>();
	public final List<Entity> field_72996_f = new ArrayList<>();
	public final List<Entity> field_73007_j = new ArrayList<>();
	public final Profiler field_72984_F = new Profiler();
	public final List<SoundEvent> playedSounds = new ArrayList<>();
	public final List<EnumParticleTypes> spawnedParticles = new ArrayList<>();
	protected final WorldInfo worldInfo;
	protected final ISaveHandler saveHandler;
	protected MapStorage perWorldStorage;
	private final WorldBorder border = new WorldBorder();
	private final Map<Integer, Entity> entitiesById = new HashMap<>();
	private final List<Object[]> scheduled = new ArrayList<>();

	protected World(ISaveHandler saveHandler, WorldInfo info, WorldProvider provider, boolean client) {
		this.saveHandler = saveHandler;
		worldInfo = info;
		field_72995_K = client;
		field_73011_w = this.provider = provider;
		provider.func_76558_a(this);
	}

	public abstract IChunkProvider func_72863_F();
	public Chunk func_72964_e(int x, int z) { return func_72863_F().func_186025_d(x, z); }
	public Chunk func_175726_f(BlockPos pos) { return func_72964_e(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4); }
	public boolean func_175667_e(BlockPos pos) { return pos.func_177956_o() >= 0 && pos.func_177956_o() < 256 && func_72863_F().func_186026_b(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4) != null; }

	/**
	 * Y is ignored here; vanilla answers false for boxes wholly outside heights 0 to 255.
	 */
	public boolean func_175707_a(BlockPos from, BlockPos to) {
		for (int x = from.func_177958_n() >> 4; x <= to.func_177958_n() >> 4; x++)
			for (int z = from.func_177952_p() >> 4; z <= to.func_177952_p() >> 4; z++)
				if (func_72863_F().func_186026_b(x, z) == null) return false;
		return true;
	}

	@Override public IBlockState func_180495_p(BlockPos pos) {
		return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256 ? Blocks.field_150350_a.func_176223_P() : func_175726_f(pos).func_177435_g(pos);
	}
	public IBlockState getBlockState(BlockPos pos) { return func_180495_p(pos); }
	@Override public boolean func_175623_d(BlockPos pos) { IBlockState state = func_180495_p(pos); return state.func_177230_c().isAir(state, this, pos); }
	public boolean isAirBlock(BlockPos pos) { return func_175623_d(pos); }

	public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
		if (pos.func_177956_o() < 0 || pos.func_177956_o() >= 256) return false;
		IBlockState old = func_175726_f(pos).func_177436_a(pos, state);
		if (old == null) return false;
		// Only flag bit 1 acts here; vanilla's bit 2 also sends the change to clients.
		if ((flags & 1) != 0) func_175685_c(pos, state.func_177230_c());
		// A changed block asks every mob still walking a path to re-plan it.
		if (!field_72995_K) for (Entity entity : new ArrayList<>(field_72996_f))
			if (entity instanceof EntityLiving && !((EntityLiving) entity).func_70661_as().func_75500_f()) ((EntityLiving) entity).func_70661_as().func_188554_j();
		return true;
	}

	public void func_175685_c(BlockPos pos, Block block) {
		// Neighbours are visited in EnumFacing order, not vanilla's west, east, down, up, north,
		// south.
		for (EnumFacing facing : EnumFacing.values()) {
			BlockPos near = pos.func_177972_a(facing);
			IBlockState state = func_180495_p(near);
			state.func_177230_c().func_189540_a(state, this, near, block, pos);
		}
	}

	public boolean func_175698_g(BlockPos pos) { return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3); }

	public boolean func_175655_b(BlockPos pos, boolean drop) {
		IBlockState state = func_180495_p(pos);
		if (state.func_177230_c().isAir(state, this, pos)) return false;
		if (drop) state.func_177230_c().func_176226_b(this, pos, state, 0);
		return func_175698_g(pos);
	}

	@Override public TileEntity func_175625_s(BlockPos pos) {
		return func_175667_e(pos) ? func_175726_f(pos).func_177424_a(pos, field_72995_K ? Chunk.EnumCreateEntityType.CHECK : Chunk.EnumCreateEntityType.IMMEDIATE) : null;
	}
	public void func_175713_t(BlockPos pos) { if (func_175667_e(pos)) func_175726_f(pos).func_177425_e(pos); }

	public BlockPos func_175645_m(BlockPos pos) {
		Chunk chunk = func_72863_F().func_186026_b(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4);
		return new BlockPos(pos.func_177958_n(), chunk == null ? 0 : chunk.func_76611_b(pos.func_177958_n() & 15, pos.func_177952_p() & 15), pos.func_177952_p());
	}
	public BlockPos getHeight(BlockPos pos) { return func_175645_m(pos); }
	public int func_72800_K() { return 256; }
	public int getActualHeight() { return field_73011_w.getActualHeight(); }
	public boolean func_175678_i(BlockPos pos) { return pos.func_177956_o() >= func_175645_m(pos).func_177956_o(); }

	@Override public int func_175626_b(BlockPos pos, int lightValue) {
		int sky = field_73011_w.field_191067_f && func_175667_e(pos) && func_175678_i(pos) ? 15 : 0;
		// Sky light is 15 or 0, and block light is only lightValue; vanilla reads stored light
		// levels.
		return sky << 20 | lightValue << 4;
	}

	@Override public Biome func_180494_b(BlockPos pos) { return func_72959_q().func_180631_a(pos); }
	public BiomeProvider func_72959_q() { return field_73011_w.field_76578_c; }
	@Override public int func_175627_a(BlockPos pos, EnumFacing direction) { return func_180495_p(pos).func_185893_b(this, pos, direction); }
	@Override public WorldType func_175624_G() { return WorldType.field_77137_b; }
	/**
	 * defaultValue is ignored; Forge returns it for invalid positions and for unloaded or empty
	 * chunks.
	 */
	@Override public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean defaultValue) { return isSideSolid(pos, side); }
	public boolean isSideSolid(BlockPos pos, EnumFacing side) { return func_180495_p(pos).isSideSolid(this, pos, side); }

	public RayTraceResult func_72901_a(Vec3d start, Vec3d end, boolean stopOnLiquid) {
		double dx = end.field_72450_a - start.field_72450_a, dy = end.field_72448_b - start.field_72448_b, dz = end.field_72449_c - start.field_72449_c;
		// Samples points 1/32 block apart and tests block material; vanilla traces collision boxes
		// block by block, so hits can differ.
		int steps = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 32.0D);
		for (int i = 0; i <= steps; i++) {
			double t = steps == 0 ? 0.0D : i / (double) steps;
			Vec3d at = new Vec3d(start.field_72450_a + dx * t, start.field_72448_b + dy * t, start.field_72449_c + dz * t);
			BlockPos pos = new BlockPos(at.field_72450_a, at.field_72448_b, at.field_72449_c);
			Material material = func_180495_p(pos).func_185904_a();
			if (stopOnLiquid && material.func_76224_d() || material.func_76220_a()) return new RayTraceResult(RayTraceResult.Type.BLOCK, at, pos);
		}
		return null;
	}

	public boolean func_72838_d(Entity entity) {
		// Always adds and returns true; vanilla refuses entities in unloaded chunks, and Forge can
		// cancel the join.
		entity.field_70170_p = this;
		field_72996_f.add(entity);
		entitiesById.put(entity.func_145782_y(), entity);
		if (entity instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entity);
		return true;
	}

	public void func_72900_e(Entity entity) {
		// Removes the entity at once; vanilla only marks non-players dead here and drops them in
		// its next entity update.
		entity.func_70106_y();
		field_72996_f.remove(entity);
		field_73010_i.remove(entity);
		entitiesById.remove(entity.func_145782_y());
	}

	public Entity func_73045_a(int id) { return entitiesById.get(id); }
	public EntityPlayer getPlayerEntityByUUID(UUID uuid) {
		for (EntityPlayer player : field_73010_i) if (player.func_110124_au().equals(uuid)) return player;
		return null;
	}

	public boolean func_72942_c(Entity bolt) { return field_73007_j.add(bolt); }
	public boolean func_72911_I() { return worldInfo.func_76061_m(); }
	public void func_175684_a(BlockPos pos, Block block, int delay) { scheduled.add(new Object[]{pos, block, func_82737_E() + delay}); }

	/**
	 * Particles and sounds only go into these lists; nothing is shown, played or sent.
	 */
	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) { spawnedParticles.add(type); }
	public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) { playedSounds.add(sound); }
	public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) { playedSounds.add(sound); }
	public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean delayed) { playedSounds.add(sound); }

	public long func_82737_E() { return worldInfo.func_82573_f(); }
	public long func_72905_C() { return worldInfo.func_76063_b(); }
	public WorldInfo func_72912_H() { return worldInfo; }
	public WorldBorder func_175723_af() { return border; }
	public WorldBorder getWorldBorder() { return border; }
	public ISaveHandler func_72860_G() { return saveHandler; }
	public MapStorage getPerWorldStorage() { return perWorldStorage; }
	public MinecraftServer func_73046_m() { return null; }

	/** One world tick: due block updates, then every entity (last-tick position, age, update); the server advances the time. */
	public void tick() {
		for (Iterator<Object[]> it = new ArrayList<>(scheduled).iterator(); it.hasNext(); ) {
			Object[] update = it.next();
			if ((Long) update[2] > func_82737_E()) continue;
			scheduled.remove(update);
			BlockPos pos = (BlockPos) update[0];
			IBlockState state = func_180495_p(pos);
			if (state.func_177230_c() == update[1]) state.func_177230_c().func_180650_b(this, pos, state, field_73012_v);
		}
		for (Entity entity : new ArrayList<>(field_72996_f)) {
			if (entity.isDead) {
				func_72900_e(entity);
				continue;
			}
			// Pitch is not copied to its previous value, and riders get no separate update, unlike
			// vanilla.
			entity.field_70142_S = entity.field_70165_t; entity.field_70137_T = entity.field_70163_u; entity.field_70136_U = entity.field_70161_v;
			entity.field_70126_B = entity.field_70177_z;
			entity.field_70173_aa++;
			entity.func_70071_h_();
		}
	}
}
