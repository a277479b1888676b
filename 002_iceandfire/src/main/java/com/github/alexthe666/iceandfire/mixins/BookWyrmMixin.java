/*
 * Mixes into another mod's book wyrm class without remapping, and runs after its breeding method
 * returns. On a level whose f_46443_ flag is false, it checks that offspring was produced and that
 * both parents are golden. It then drops a gold dragon egg with chance 0.005.
 */
package com.github.alexthe666.iceandfire.mixins;

import com.github.alexthe666.iceandfire.item.IafItemRegistry;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "lykrast.defiledlands.common.entity.passive.BookWyrmEntity", remap = false)
public abstract class BookWyrmMixin extends Animal {

    @Shadow
    public abstract boolean isGolden();

    private static final double IAF$GOLD_EGG_CHANCE = 0.005;

    private BookWyrmMixin() {
        // Mixin classes are never built directly; this constructor only satisfies Animal's
        // constructor so the class compiles.
        super(null, null);
    }

    @Inject(method = "getBreedOffspring(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/entity/AgeableMob;)Llykrast/defiledlands/common/entity/passive/BookWyrmEntity;", at = @At("RETURN"))
    private void iaf$onBreed(ServerLevel level, AgeableMob partner, CallbackInfoReturnable<?> cir) {
        if (level.f_46443_) {
            return;
        }
        // A null result means no offspring was made, so no egg roll happens.
        if (cir.getReturnValue() == null) {
            return;
        }
        // The cast through Object lets the partner be tested against the mixin type, which matches
        // the target class at runtime.
        if (this.isGolden() && (Object) partner instanceof BookWyrmMixin other && other.isGolden()) {
            // Only a value below 0.005 drops the egg; for a uniform value in [0,1), that is about
            // one pairing in 200.
            if (this.f_19796_.m_188500_() < IAF$GOLD_EGG_CHANCE) {
                this.m_5552_(new ItemStack(IafItemRegistry.DRAGONEGG_GOLD.get()), 0.5F);
            }
        }
    }
}
