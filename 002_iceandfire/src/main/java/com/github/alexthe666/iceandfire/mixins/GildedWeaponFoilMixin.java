/*
 * Runs at the head of Item's isFoil and looks up the item itself in SpartanCompat.GILDED_WEAPONS.
 * On a match, it returns true and cancels the original method; otherwise the original logic runs
 * unchanged.
 */
package com.github.alexthe666.iceandfire.mixins;

import com.github.alexthe666.iceandfire.compat.spartan.SpartanCompat;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Item.class)
public class GildedWeaponFoilMixin {
    // Gives the gilded Spartan weapons the enchantment glint
    @Inject(method = "isFoil", at = @At("HEAD"), cancellable = true)
    private void iceandfire$gildedFoil(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        // Here this is the Item instance, so the match depends on the item and not on the stack's
        // data.
        if (SpartanCompat.GILDED_WEAPONS.contains(this)) {
            cir.setReturnValue(true);
        }
    }
}
