// Stand-in: FML 1.12.2 mod entity registration.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.*;
import net.minecraft.util.*;
import net.minecraft.world.*;

public class EntityRegistry {
	/** The game builds every registered type through its (World) constructor, so a type without one is refused here. */
	public static void registerModEntity(ResourceLocation name, Class<? extends Entity> type, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		try {
			EntityList.FACTORIES.put(name, type.getConstructor(World.class));
		} catch (NoSuchMethodException e) {
			throw new IllegalArgumentException("Invalid entity registration for " + name + ": " + type.getName() + " has no (World) constructor", e);
		}
		EntityList.KEYS.put(type, name);
	}
}
