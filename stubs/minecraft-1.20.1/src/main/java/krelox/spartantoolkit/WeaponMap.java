// Stand-in for Spartan Toolkit's WeaponMap: registered weapons by "type_material".
package krelox.spartantoolkit;

import java.util.LinkedHashMap;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

public class WeaponMap extends LinkedHashMap<String, RegistryObject<Item>> {
}
