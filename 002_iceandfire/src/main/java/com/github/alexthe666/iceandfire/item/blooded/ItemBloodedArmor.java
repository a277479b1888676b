package com.github.alexthe666.iceandfire.item.blooded;

import com.github.alexthe666.iceandfire.compat.FirstAidCompat;
import com.github.alexthe666.iceandfire.entity.DragonType;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Armor steeped in a dragon's blood; a melee hit on a wearer of the full set sets off the element's effect.
 */
public class ItemBloodedArmor extends ArmorItem {
    private final DragonType dragonType;

    public ItemBloodedArmor(DragonType dragonType, ArmorItem.Type type) {
        super(() -> "blooded_" + dragonType.getName() + "_dragon", type, new Item.Properties().m_41487_(1));
        this.dragonType = dragonType;
    }

    public DragonType getDragonType() {
        return dragonType;
    }

    /**
     * Without First Aid telling which part was hit, a random piece reacts.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!FirstAidCompat.isLoaded() && event.getEntity() instanceof Player wearer && !wearer.m_9236_().f_46443_ && BloodedDefendEffect.isMeleeHit(event.getSource())) {
            BloodedDefendEffect.onWearerHit(wearer, (LivingEntity) event.getSource().m_7639_());
        }
    }
}
