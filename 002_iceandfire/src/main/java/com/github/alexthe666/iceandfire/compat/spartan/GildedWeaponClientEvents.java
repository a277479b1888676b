/*
 * Client-only tooltip hook that adds a gold legendary description line to gilded Spartan weapons,
 * identified by the identity set SpartanCompat holds.
 */
package com.github.alexthe666.iceandfire.compat.spartan;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "iceandfire", value = Dist.CLIENT)
public final class GildedWeaponClientEvents {
    private GildedWeaponClientEvents() {
    }

    @SubscribeEvent
    public static void onTooltip(ItemTooltipEvent event) {
        if (SpartanCompat.GILDED_WEAPONS.contains(event.getItemStack().m_41720_())) {
            // Needed because adding at index 1 throws on an empty list; with at least the name
            // present, the new line lands right after it.
            if (!event.getToolTip().isEmpty()) {
                // add legendary flavor text below the item name
                event.getToolTip().add(1, Component.m_237115_("item.iceandfire.legendary_weapon.desc").m_130940_(ChatFormatting.GOLD));
            }
        }
    }
}
