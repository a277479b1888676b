// Stand-in: Minecraft 1.12.2 entity type names.
package net.minecraft.entity;

import java.util.*;
import net.minecraft.util.*;

public class EntityList {
	public static final Map<Class<? extends Entity>, ResourceLocation> KEYS = new HashMap<>();

	public static ResourceLocation func_191301_a(Entity entity) { return KEYS.get(entity.getClass()); }
}
