// Stand-in: Minecraft 1.12.2 entity type names.
package net.minecraft.entity;

import java.lang.reflect.*;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.world.*;

public class EntityList {
	public static final Map<Class<? extends Entity>, ResourceLocation> KEYS = new HashMap<>();
	public static final Map<ResourceLocation, Constructor<? extends Entity>> FACTORIES = new HashMap<>();

	public static ResourceLocation func_191301_a(Entity entity) { return KEYS.get(entity.getClass()); }

	/** Builds the entity saved under the compound's id through its (World) constructor and reads it back; null for an unknown id. */
	public static Entity createEntityFromNBT(NBTTagCompound compound, World world) {
		Constructor<? extends Entity> factory = FACTORIES.get(new ResourceLocation(compound.func_74779_i("id")));
		if (factory == null) return null;
		try {
			Entity entity = factory.newInstance(world);
			entity.readFromNBT(compound);
			return entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot load entity " + compound.func_74779_i("id"), e);
		}
	}
}
