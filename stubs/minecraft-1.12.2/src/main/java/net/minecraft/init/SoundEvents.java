// Stand-in: Minecraft 1.12.2 vanilla sounds the mod plays.
package net.minecraft.init;

import net.minecraft.util.*;

public class SoundEvents {
	public static final SoundEvent field_187561_bM = SoundEvent.register("block.glass.break");
	public static final SoundEvent field_187737_v = SoundEvent.register("entity.arrow.shoot");
}
