// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11913_ = of("entity.generic.explode");
    public static final SoundEvent f_12049_ = of("entity.illusioner.cast_spell");
    public static final SoundEvent f_11893_ = of("entity.ender_dragon.growl");
    public static final SoundEvent f_11874_ = of("item.firecharge.use");

    private SoundEvents() {
    }

    /**
     * Makes a bare id holder, not registered as the game's events are.
     */
    private static SoundEvent of(String name) { return new SoundEvent(new ResourceLocation(name)); }
}
