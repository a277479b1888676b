/*
 * Smelting recipe whose output is computed from an item tag each time it is asked for, not stored
 * as a fixed stack. The superclass is handed an empty stack, and both result getters call resolve
 * instead. The nested serializer builds the recipe from JSON with defaults for optional fields,
 * and writes and reads the network form in one fixed field order that its two methods must keep in
 * step.
 */
package com.github.alexthe666.iceandfire.recipe;

import com.google.gson.JsonObject;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmeltingRecipe;

import org.jetbrains.annotations.NotNull;

/**
 * A smelting recipe whose output is the tag's first element instead of a
 * fixed item. The output is empty whenever the result tag has no elements.
 */
public class TagResultSmeltingRecipe extends SmeltingRecipe {

    private final TagKey<Item> resultTag;
    private final int resultCount;

    public TagResultSmeltingRecipe(ResourceLocation id, String group, CookingBookCategory category,
                                   Ingredient ingredient, TagKey<Item> resultTag, int resultCount,
                                   float experience, int cookingTime) {
        // The empty stack only fills the superclass slot; no getter here returns it directly.
        super(id, group, category, ingredient, ItemStack.f_41583_, experience, cookingTime);
        this.resultTag = resultTag;
        this.resultCount = resultCount;
    }

    /**
     * Looks up the tag's set in the built-in item registry, takes the first holder its stream
     * yields, and makes a stack of resultCount of that item; an absent tag or an empty set falls
     * through to an empty stack. It runs on every call, so a change in what the tag holds changes
     * the output without reloading the recipe.
     */
    private ItemStack resolve() {
        return BuiltInRegistries.f_257033_.m_203431_(resultTag)
            .flatMap(set -> set.m_203614_().findFirst())
            .map(holder -> new ItemStack(holder.m_203334_(), resultCount))
            .orElse(ItemStack.f_41583_);
    }

    @NotNull
    @Override
    public ItemStack m_8043_(@NotNull RegistryAccess registryAccess) {
        return resolve();
    }

    /**
     * The container's contents are not consulted, so the crafted result always equals the
     * displayed result.
     */
    @NotNull
    @Override
    public ItemStack m_5874_(@NotNull Container container, @NotNull RegistryAccess registryAccess) {
        return resolve();
    }

    @NotNull
    @Override
    public RecipeSerializer<?> m_7707_() {
        return IafRecipeSerializers.SMELTING_TO_TAG.get();
    }

    public static class Serializer implements RecipeSerializer<TagResultSmeltingRecipe> {

        @Override
        @NotNull
        public TagResultSmeltingRecipe m_6729_(@NotNull ResourceLocation id, @NotNull JsonObject json) {
            // Only "ingredient" and "result.tag" are required; group defaults to an empty string
            // and an absent category to MISC.
            String group = GsonHelper.m_13851_(json, "group", "");
            CookingBookCategory category = CookingBookCategory.f_244271_.m_262792_(
                GsonHelper.m_13851_(json, "category", null), CookingBookCategory.MISC);
            Ingredient ingredient = Ingredient.m_43917_(GsonHelper.m_13930_(json, "ingredient"));
            JsonObject result = GsonHelper.m_13930_(json, "result");
            // The tag string is parsed as a resource location and bound to the item registry key.
            TagKey<Item> tag = TagKey.m_203882_(Registries.f_256913_,
                new ResourceLocation(GsonHelper.m_13906_(result, "tag")));
            // Count defaults to 1, experience to 0 and cooking time to 200 ticks.
            int count = GsonHelper.m_13824_(result, "count", 1);
            float experience = GsonHelper.m_13820_(json, "experience", 0.0F);
            int cookingTime = GsonHelper.m_13824_(json, "cookingtime", 200);
            return new TagResultSmeltingRecipe(id, group, category, ingredient, tag, count, experience, cookingTime);
        }

        @Override
        public TagResultSmeltingRecipe m_8005_(@NotNull ResourceLocation id, FriendlyByteBuf buf) {
            // Fields are read in exactly the order the writer below sends them: group, category,
            // ingredient, tag location, count, experience, cooking time; moving one on either side
            // shifts every later field.
            String group = buf.m_130277_();
            CookingBookCategory category = buf.m_130066_(CookingBookCategory.class);
            Ingredient ingredient = Ingredient.m_43940_(buf);
            TagKey<Item> tag = TagKey.m_203882_(Registries.f_256913_, buf.m_130281_());
            int count = buf.m_130242_();
            float experience = buf.readFloat();
            int cookingTime = buf.m_130242_();
            return new TagResultSmeltingRecipe(id, group, category, ingredient, tag, count, experience, cookingTime);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, TagResultSmeltingRecipe recipe) {
            buf.m_130070_(recipe.m_6076_());
            buf.m_130068_(recipe.m_245534_());
            // Only the first ingredient is sent, matching the single ingredient the constructor
            // accepts.
            recipe.m_7527_().get(0).m_43923_(buf);
            buf.m_130085_(recipe.resultTag.f_203868_());
            buf.m_130130_(recipe.resultCount);
            buf.writeFloat(recipe.m_43750_());
            buf.m_130130_(recipe.m_43753_());
        }
    }
}
