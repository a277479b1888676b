/*
 * Builds shaped ore-dictionary recipes from JSON that return one unit of a particular item to the
 * crafting grid. Parsing goes through the stock shaped ore factory, then its layout, output and
 * group are copied into an anonymous subclass that overrides the leftovers.
 */
package com.github.alexthe666.iceandfire.recipe;

import com.google.gson.JsonObject;

import javax.annotation.Nonnull;

import net.minecraft.init.Items;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.common.crafting.IRecipeFactory;
import net.minecraftforge.common.crafting.JsonContext;
import net.minecraftforge.oredict.ShapedOreRecipe;

public class LecternRecipeFactory implements IRecipeFactory {

    @Override
    public IRecipe parse(JsonContext context, JsonObject json) {
        ShapedOreRecipe oreRecipe = ShapedOreRecipe.factory(context, json);
        CraftingHelper.ShapedPrimer primer = new CraftingHelper.ShapedPrimer();
        primer.width = oreRecipe.getRecipeWidth();
        primer.height = oreRecipe.getRecipeHeight();
        primer.input = oreRecipe.func_192400_c();
        // Mirroring defaults to true when the JSON omits the key.
        primer.mirrored = JsonUtils.func_151209_a(json, "mirrored", true);

        String groupName = oreRecipe.func_193358_e();
        // An empty group string becomes a null group rather than a location built from an empty
        // string.
        ResourceLocation group = groupName.isEmpty() ? null : new ResourceLocation(groupName);

        return new ShapedOreRecipe(group, oreRecipe.func_77571_b(), primer) {
            @Nonnull
            @Override
            public NonNullList<ItemStack> func_179532_b(@Nonnull InventoryCrafting inventory) {
                // Leftovers start from the superclass result, then each slot holding the matched
                // item is overwritten.
                NonNullList<ItemStack> ret = super.func_179532_b(inventory);
                for (int i = 0; i < inventory.func_70302_i_(); i++) {
                    ItemStack stack = inventory.func_70301_a(i);
                    if (stack.func_77973_b() == Items.field_151122_aG) {
                        ItemStack ingredient = stack.func_77946_l();
                        // A copy with count 1 is returned per slot, so one unit stays in that slot
                        // after crafting whatever the stack size was.
                        ingredient.func_190920_e(1);
                        ret.set(i, ingredient);
                    }
                }
                return ret;
            }
        };
    }
}
