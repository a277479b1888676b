// Stand-in for Minecraft's Stats.
package net.minecraft.stats;

import net.minecraft.resources.ResourceLocation;

public final class Stats {
    /**
     * A plain id, not a registered custom stat.
     */
    public static final ResourceLocation f_12940_ = new ResourceLocation("talked_to_villager");

    private Stats() {
    }
}
