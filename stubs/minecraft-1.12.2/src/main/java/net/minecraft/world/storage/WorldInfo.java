// Stand-in: Minecraft 1.12.2 world settings.
package net.minecraft.world.storage;

public class WorldInfo {
	private long seed, totalTime;
	/**
	 * Map features are always on here; in Minecraft the world settings decide.
	 */
	private boolean mapFeatures = true, thundering;

	public WorldInfo(long seed) { this.seed = seed; }

	public long func_76063_b() { return seed; }
	public long func_82573_f() { return totalTime; }
	public void func_82572_b(long time) { totalTime = time; }
	public boolean func_76089_r() { return mapFeatures; }
	public boolean func_76061_m() { return thundering; }
	public void func_76069_a(boolean thundering) { this.thundering = thundering; }
}
