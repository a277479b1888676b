// Stand-in for Minecraft's RecipeManager: loads recipe JSON through Forge conditions and the named serializer.
package net.minecraft.world.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;

public class RecipeManager {
    private final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();

    /** Loads one recipe file; false when its conditions keep it out. */
    public boolean load(ResourceLocation id, JsonObject json) {
        if (!CraftingHelper.processConditions(json, "conditions", ICondition.IContext.EMPTY)) {
            recipes.remove(id);
            return false;
        }
        ResourceLocation type = new ResourceLocation(GsonHelper.m_13906_(json, "type"));
        RecipeSerializer<?> serializer = BuiltInRegistries.registry(Registries.f_256764_).m_7745_(type);
        // Throws IllegalArgumentException here, where Minecraft throws JsonSyntaxException with
        // this message.
        if (serializer == null) { throw new IllegalArgumentException("Invalid or unsupported recipe type '" + type + "'"); }
        recipes.put(id, serializer.m_6729_(id, json));
        return true;
    }

    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) { return Optional.ofNullable(recipes.get(id)); }
}
