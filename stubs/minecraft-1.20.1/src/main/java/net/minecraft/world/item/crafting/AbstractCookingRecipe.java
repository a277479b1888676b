// Stand-in for Minecraft's AbstractCookingRecipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractCookingRecipe implements Recipe<Container> {
    protected final ResourceLocation f_43730_;
    protected final String f_43732_;
    private final CookingBookCategory category;
    protected final Ingredient f_43733_;
    protected final float f_43735_;
    protected final int f_43736_;

    /**
     * The result stack is dropped here, while Minecraft keeps it and returns it as the recipe's
     * output.
     */
    protected AbstractCookingRecipe(ResourceLocation id, String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        this.f_43730_ = id;
        this.f_43732_ = group;
        this.category = category;
        this.f_43733_ = ingredient;
        this.f_43735_ = experience;
        this.f_43736_ = cookingTime;
    }

    public NonNullList<Ingredient> m_7527_() { return NonNullList.m_122783_(Ingredient.f_43901_, f_43733_); }
    @Override
    public ResourceLocation m_6423_() { return f_43730_; }
    public String m_6076_() { return f_43732_; }
    public CookingBookCategory m_245534_() { return category; }
    public float m_43750_() { return f_43735_; }
    public int m_43753_() { return f_43736_; }
}
