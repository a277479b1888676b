// Stand-in: Minecraft 1.12.2 per-player item cooldowns, counted in player ticks.
package net.minecraft.util;

import java.util.*;
import net.minecraft.item.*;

public class CooldownTracker {
	private final Map<Item, int[]> cooldowns = new HashMap<>();
	private int ticks;
	/** The client player's tracker that a server player's new cooldowns are sent to. */
	public CooldownTracker client;

	public boolean func_185141_a(Item item) { return func_185143_a(item, 0.0F) > 0.0F; }

	public float func_185143_a(Item item, float partialTicks) {
		int[] c = cooldowns.get(item);
		return c == null ? 0.0F : Math.max(0.0F, (c[1] - (ticks + partialTicks)) / (float) (c[1] - c[0]));
	}

	public void func_185145_a(Item item, int duration) {
		cooldowns.put(item, new int[]{ticks, ticks + duration});
		if (client != null) client.func_185145_a(item, duration);
	}

	public void func_185144_a() {
		ticks++;
		cooldowns.values().removeIf(c -> c[1] <= ticks);
	}
}
