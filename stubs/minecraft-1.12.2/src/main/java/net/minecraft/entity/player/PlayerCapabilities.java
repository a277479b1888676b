// Stand-in for Minecraft 1.12.2's player abilities (readable twins are set together by GameType).
package net.minecraft.entity.player;

public class PlayerCapabilities {
    public boolean field_75098_d, isCreativeMode, isFlying, allowFlying;
}
