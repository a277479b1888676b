// Stand-in for SpartanFire: the mod that registers the dragon damage bonus weapon traits.
package spartanfire;

import java.util.List;

import com.oblivioussp.spartanweaponry.api.WeaponTraits;
import com.oblivioussp.spartanweaponry.api.trait.WeaponTrait;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;

@Mod("spartanfire_rlc")
public class SpartanFire {
    public SpartanFire(IEventBus modEventBus) {
        DeferredRegister<WeaponTrait> traits = DeferredRegister.create(WeaponTraits.REGISTRY_KEY, "spartanfire_rlc");
        for (String type : List.of("fire_dragon_damage_bonus_1", "ice_dragon_damage_bonus_1")) {
            traits.register(type, () -> new WeaponTrait(type, "spartanfire_rlc", WeaponTrait.TraitQuality.POSITIVE));
        }
        traits.register(modEventBus);
    }
}
