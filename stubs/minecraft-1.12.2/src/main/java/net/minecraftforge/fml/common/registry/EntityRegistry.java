// Stand-in: FML 1.12.2 mod entity registration.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.*;
import net.minecraft.util.*;

public class EntityRegistry {
	public static void registerModEntity(ResourceLocation name, Class<? extends Entity> type, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		EntityList.KEYS.put(type, name);
	}
}
