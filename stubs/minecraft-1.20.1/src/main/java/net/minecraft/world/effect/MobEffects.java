// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

/**
 * Only three of Minecraft's effects exist here.
 */
public final class MobEffects {
    public static final MobEffect f_19597_ = new MobEffect(MobEffectCategory.HARMFUL, 0x5A6C81);
    public static final MobEffect f_19599_ = new MobEffect(MobEffectCategory.HARMFUL, 0x4A4217);
    public static final MobEffect f_19605_ = new MobEffect(MobEffectCategory.BENEFICIAL, 0xCD5CAB);

    private MobEffects() {
    }
}
