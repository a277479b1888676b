// Stand-in: Minecraft 1.12.2 sound events and their registry.
package net.minecraft.util;

import net.minecraft.util.registry.*;

public class SoundEvent {
	public static final RegistryNamespaced<ResourceLocation, SoundEvent> field_187505_a = new RegistryNamespaced<>();

	public static SoundEvent register(String id) {
		// The event keeps no name, unlike vanilla.
		SoundEvent e = new SoundEvent();
		field_187505_a.func_82595_a(new ResourceLocation(id), e);
		return e;
	}
}
