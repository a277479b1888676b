// Stand-in: Minecraft 1.12.2 sound events and their registry.
package net.minecraft.util;

import net.minecraft.util.registry.*;

public class SoundEvent {
	public static final RegistryNamespaced<ResourceLocation, SoundEvent> field_187505_a = new RegistryNamespaced<>();
	public final ResourceLocation name;

	public SoundEvent(ResourceLocation name) { this.name = name; }

	public static SoundEvent register(String id) {
		SoundEvent e = new SoundEvent(new ResourceLocation(id));
		field_187505_a.func_82595_a(e.name, e);
		return e;
	}
	@Override public String toString() { return name.toString(); }
}
