package com.github.alexthe666.iceandfire.client;

import com.github.alexthe666.iceandfire.item.ItemTideTrident;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;

/**
 * Raised arm pose while a tide trident is being used: the arm holding it has its pitch
 * halved and turned by half a rotation, and its yaw reset.
 */
public final class TridentPose {

    private TridentPose() {
    }

    public static void apply(ModelBiped model, Entity entity) {
        if (!(entity instanceof EntityLivingBase)) {
            return;
        }
        EntityLivingBase living = (EntityLivingBase) entity;
        if (!living.func_184587_cr() || !(living.func_184607_cu().func_77973_b() instanceof ItemTideTrident)) {
            return;
        }
        EnumHandSide side = living.func_184591_cq();
        // The off hand is on the side opposite the primary hand, so a left-handed player's main
        // hand is the left arm.
        if (living.func_184600_cs() == EnumHand.OFF_HAND) {
            side = side.func_188468_a();
        }
        ModelRenderer arm = side == EnumHandSide.RIGHT ? model.field_178723_h : model.field_178724_i;
        // E.g. a pitch of -0.4 becomes -0.2 - π, pointing the arm upward.
        arm.field_78795_f = arm.field_78795_f * 0.5F - (float) Math.PI;
        arm.field_78796_g = 0.0F;
    }
}
