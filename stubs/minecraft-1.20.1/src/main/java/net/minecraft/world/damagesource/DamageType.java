// Stand-in for Minecraft's DamageType (loaded as data).
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
