// Stand-in for Minecraft 1.12.2's world settings: seed, time, map features, thunder; saved as level.dat.
package net.minecraft.world.storage;

import net.minecraft.nbt.*;

public class WorldInfo {
    private long seed, totalTime;
    private boolean mapFeatures = true, thundering;

    public WorldInfo(long seed) { this.seed = seed; }
    public WorldInfo(NBTTagCompound data) {
        seed = data.func_74763_f("RandomSeed");
        totalTime = data.func_74763_f("Time");
        mapFeatures = data.func_74767_n("MapFeatures");
    }

    public NBTTagCompound write() {
        NBTTagCompound data = new NBTTagCompound();
        data.func_74772_a("RandomSeed", seed);
        data.func_74772_a("Time", totalTime);
        data.func_74757_a("MapFeatures", mapFeatures);
        return data;
    }

    public long func_76063_b() { return seed; }
    public long func_82573_f() { return totalTime; }
    public void func_82572_b(long time) { totalTime = time; }
    public boolean func_76089_r() { return mapFeatures; }
    public void setMapFeaturesEnabled(boolean enabled) { mapFeatures = enabled; }
    public boolean func_76061_m() { return thundering; }
    public void func_76069_a(boolean thundering) { this.thundering = thundering; }
}
