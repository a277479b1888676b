/*
 * Recipe load condition that compares one mode string with the configured dragonforge mode; its
 * nested serializer turns it to and from a JSON object holding a single "mode" property, and both
 * report the same ID.
 */
package com.github.alexthe666.iceandfire.recipe;

import com.github.alexthe666.iceandfire.IafConfig;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

/**
 * Loads a recipe only when the configured {@code dragonforgeMode} matches its mode, ignoring case.
 */
public record DragonforgeModeCondition(String mode) implements ICondition {

    public static final ResourceLocation ID =
        new ResourceLocation("iceandfire", "dragonforge_mode");

    @Override
    public ResourceLocation getID() {
        return ID;
    }

    @Override
    public boolean test(IContext context) {
        // A mode that differs only in case still passes; a null config value gives false, since
        // equalsIgnoreCase returns false for null.
        return mode.equalsIgnoreCase(IafConfig.dragonforgeMode);
    }

    public static class Serializer implements IConditionSerializer<DragonforgeModeCondition> {

        /**
         * The serializer keeps no state, so one shared instance serves every read and write.
         */
        public static final Serializer INSTANCE = new Serializer();

        @Override
        public void write(JsonObject json, DragonforgeModeCondition value) {
            json.addProperty("mode", value.mode());
        }

        @Override
        public DragonforgeModeCondition read(JsonObject json) {
            return new DragonforgeModeCondition(GsonHelper.m_13906_(json, "mode"));
        }

        @Override
        public ResourceLocation getID() {
            return ID;
        }
    }
}
