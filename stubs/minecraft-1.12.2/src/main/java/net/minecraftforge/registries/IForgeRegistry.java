// Stand-in: Forge 1.12.2 registry interface.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.util.*;

public interface IForgeRegistry<V> {
	void register(V value);
	V getValue(ResourceLocation key);
	Collection<V> getValuesCollection();
}
