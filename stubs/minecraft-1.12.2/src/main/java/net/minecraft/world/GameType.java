// Stand-in: Minecraft 1.12.2 game modes.
package net.minecraft.world;

import net.minecraft.entity.player.*;

public enum GameType {
	SURVIVAL, CREATIVE, SPECTATOR;

	/**
	 * Sets no damage immunity or spectator flight, unlike vanilla.
	 */
	public void func_77147_a(PlayerCapabilities capabilities) {
		capabilities.field_75098_d = capabilities.isCreativeMode = this == CREATIVE;
		capabilities.allowFlying = this != SURVIVAL;
		if (this == SURVIVAL) capabilities.isFlying = false;
	}
}
