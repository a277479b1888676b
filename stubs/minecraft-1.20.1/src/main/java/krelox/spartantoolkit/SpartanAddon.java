// Stand-in for Spartan Toolkit's SpartanAddon: registers a weapon of each type for each of an addon's materials.
package krelox.spartantoolkit;

import java.util.List;

import com.oblivioussp.spartanweaponry.api.WeaponTraits;
import com.oblivioussp.spartanweaponry.api.trait.WeaponTrait;
import com.oblivioussp.spartanweaponry.item.SwordBaseItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public abstract class SpartanAddon {
    /**
     * Only these five types exist, each built as a SwordBaseItem, where Spartan Toolkit registers
     * many more kinds with their own item classes.
     */
    private static final List<String> WEAPON_TYPES = List.of("dagger", "longsword", "katana", "greatsword", "spear");

    protected static DeferredRegister<Item> itemRegister(String modid) { return DeferredRegister.create(ForgeRegistries.ITEMS, modid); }
    protected static DeferredRegister<WeaponTrait> traitRegister(String modid) { return DeferredRegister.create(WeaponTraits.REGISTRY_KEY, modid); }

    protected static RegistryObject<WeaponTrait> registerTrait(DeferredRegister<WeaponTrait> register, WeaponTrait trait) {
        return register.register(trait.getType(), () -> trait);
    }

    public abstract List<SpartanMaterial> getMaterials();

    public abstract WeaponMap getWeaponMap();

    protected void registerSpartanWeapons(DeferredRegister<Item> items) {
        for (SpartanMaterial material : getMaterials()) {
            for (String type : WEAPON_TYPES) {
                String name = type + "_" + material.getMaterialName();
                getWeaponMap().put(name, items.register(name, () -> new SwordBaseItem(material, new Item.Properties().m_41503_(material.getTier().m_6609_()))));
            }
        }
    }
}
