// Stand-in: Minecraft 1.12.2 enchantment type and its registry (the mod only looks other mods' enchantments up).
package net.minecraft.enchantment;

import net.minecraft.util.*;
import net.minecraft.util.registry.*;

public class Enchantment {
	public static final RegistryNamespaced<ResourceLocation, Enchantment> field_185264_b = new RegistryNamespaced<>();
}
