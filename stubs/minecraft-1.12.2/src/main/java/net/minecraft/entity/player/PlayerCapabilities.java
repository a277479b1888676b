// Stand-in: Minecraft 1.12.2 player abilities (readable twins are set together by GameType).
package net.minecraft.entity.player;

public class PlayerCapabilities {
	public boolean field_75098_d, isCreativeMode, isFlying, allowFlying;
}
