/*
 * Registers the serializer for smelting recipes whose result comes from an item tag, under the
 * type name iceandfire:smelting_to_tag that the test recipes use.
 */
package com.github.alexthe666.iceandfire.recipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class IafRecipeSerializers {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "iceandfire");

    public static final RegistryObject<RecipeSerializer<TagResultSmeltingRecipe>> SMELTING_TO_TAG = SERIALIZERS.register("smelting_to_tag", TagResultSmeltingRecipe.Serializer::new);
}
