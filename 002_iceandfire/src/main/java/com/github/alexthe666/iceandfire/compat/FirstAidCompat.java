/*
 * Looks up First Aid's damage event and damage model classes by name, once, in init. It then
 * registers a listener that compares each body part's health before and after damage to tell the
 * blooded armor effect which armor slot took a melee hit. The reflected methods and fields are
 * resolved up front and captured by the listener. The loaded flag is set only after the listener
 * is registered, so isLoaded stays false if any lookup fails.
 */
package com.github.alexthe666.iceandfire.compat;

import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.item.blooded.BloodedDefendEffect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;

/**
 * Hooks First Aid's damage event through reflection to find which armor piece
 * covered the body part that lost health.
 */
public final class FirstAidCompat {

    private static boolean loaded = false;

    private FirstAidCompat() {
    }

    /**
     * Whether First Aid's damage event was hooked.
     */
    public static boolean isLoaded() {
        return loaded;
    }

    public static void init() {
        try {
            // The cast is unchecked. A missing class or method throws a
            // ReflectiveOperationException, which skips straight to the warning, so no listener is
            // added and loaded stays false.
            Class<? extends Event> eventClass = (Class<? extends Event>) Class.forName("ichttt.mods.firstaid.api.event.FirstAidLivingDamageEvent");
            Method before = eventClass.getMethod("getBeforeDamage");
            Method after = eventClass.getMethod("getAfterDamage");
            Method source = eventClass.getMethod("getSource");
            Method undistributed = eventClass.getMethod("getUndistributedDamage");
            Method player = eventClass.getMethod("getEntity");

            Class<?> model = Class.forName("ichttt.mods.firstaid.api.damagesystem.AbstractPlayerDamageModel");
            // One currentHealth field is read from every part object, so all parts must share the
            // AbstractDamageablePart type.
            Field health = Class.forName("ichttt.mods.firstaid.api.damagesystem.AbstractDamageablePart").getField("currentHealth");

            // First Aid's body parts, grouped by the armor slot at the same index.
            String[][] parts = {{"HEAD"}, {"BODY", "LEFT_ARM", "RIGHT_ARM"}, {"LEFT_LEG", "RIGHT_LEG"}, {"LEFT_FOOT", "RIGHT_FOOT"}};
            // slots[i] pairs with parts[i], so both arrays must keep the same length and order.
            // For example, a LEFT_ARM drop in group 1 maps to CHEST.
            EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
            Field[][] partFields = new Field[parts.length][];
            for (int i = 0; i < parts.length; i++) {
                partFields[i] = new Field[parts[i].length];
                for (int j = 0; j < parts[i].length; j++) {
                    partFields[i][j] = model.getField(parts[i][j]);
                }
            }

            // The first part whose health dropped picks the armor piece that was hit.
            MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, eventClass, event -> {
                try {
                    DamageSource damageSource = (DamageSource) source.invoke(event);
                    Player wearer = (Player) player.invoke(event);

                    // Returns early when the wearer's level has f_46443_ set or when
                    // BloodedDefendEffect does not count the source as a melee hit.
                    if (wearer.m_9236_().f_46443_ || !BloodedDefendEffect.isMeleeHit(damageSource)) {
                        return;
                    }
                    // A source entity that is not a LivingEntity throws ClassCastException, which
                    // is caught and logged below.
                    LivingEntity attacker = (LivingEntity) damageSource.m_7639_();
                    Object beforeModel = before.invoke(event);
                    Object afterModel = after.invoke(event);
                    for (int i = 0; i < partFields.length; i++) {
                        for (Field part : partFields[i]) {
                            // Groups are checked in order HEAD, CHEST, LEGS, FEET, and the first
                            // drop returns. If the head and a foot both lose health, only HEAD is
                            // reported.
                            if (health.getFloat(part.get(afterModel)) < health.getFloat(part.get(beforeModel))) {
                                BloodedDefendEffect.onPieceHit(wearer, attacker, slots[i]);
                                return;
                            }
                        }
                    }
                    // No part lost health, but damage left undistributed still counts as a hit.
                    if ((Float) undistributed.invoke(event) > 0) {
                        BloodedDefendEffect.onWearerHit(wearer, attacker);
                    }
                } catch (ReflectiveOperationException | ClassCastException e) {
                    // A failure only drops this one event, and the listener stays registered for
                    // later ones.
                    IceAndFire.LOGGER.debug("Ice and Fire couldn't read a First Aid damage event", e);
                }
            });
            loaded = true;
        } catch (ReflectiveOperationException e) {
            // loaded stays false here, so isLoaded reports that the hook is absent.
            IceAndFire.LOGGER.warn("First Aid is loaded but its damage event wasn't found; blooded armor will use a random piece", e);
        }
    }
}
