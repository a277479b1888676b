// Stand-in: Forge 1.12.2 shaped recipe.
package net.minecraftforge.oredict;

import com.google.gson.*;
import java.util.*;
import net.minecraft.inventory.*;
import net.minecraft.item.*;
import net.minecraft.item.crafting.*;
import net.minecraft.util.*;
import net.minecraftforge.common.crafting.*;

public class ShapedOreRecipe implements IRecipe {
	private final ResourceLocation group;
	private final ItemStack output;
	private final CraftingHelper.ShapedPrimer primer;

	public ShapedOreRecipe(ResourceLocation group, ItemStack result, CraftingHelper.ShapedPrimer primer) {
		this.group = group;
		output = result.func_77946_l();
		this.primer = primer;
	}

	public static ShapedOreRecipe factory(JsonContext context, JsonObject json) {
		Map<Character, Ingredient> key = new HashMap<>();
		key.put(' ', Ingredient.field_193370_a);
		// A longer key keeps only its first character, and a space key replaces the blank; Forge
		// rejects both with JsonSyntaxException.
		for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("key").entrySet()) key.put(e.getKey().charAt(0), CraftingHelper.getIngredient(e.getValue(), context));
		JsonArray pattern = json.getAsJsonArray("pattern");
		CraftingHelper.ShapedPrimer primer = new CraftingHelper.ShapedPrimer();
		primer.height = pattern.size();
		primer.width = pattern.get(0).getAsString().length();
		primer.input = NonNullList.func_191197_a(primer.width * primer.height, Ingredient.field_193370_a);
		for (int row = 0; row < primer.height; row++) {
			String line = pattern.get(row).getAsString();
			for (int col = 0; col < primer.width; col++) primer.input.set(row * primer.width + col, key.get(line.charAt(col)));
		}
		String group = json.has("group") ? json.get("group").getAsString() : "";
		return new ShapedOreRecipe(group.isEmpty() ? null : new ResourceLocation(group), CraftingHelper.getItemStack(json.getAsJsonObject("result"), context), primer);
	}

	public int getRecipeWidth() { return primer.width; }
	public int getRecipeHeight() { return primer.height; }
	@Override public ItemStack func_77571_b() { return output; }
	@Override public NonNullList<Ingredient> func_192400_c() { return primer.input; }
	@Override public String func_193358_e() { return group == null ? "" : group.toString(); }
	/**
	 * Every slot is left empty here, where Forge keeps container items such as the empty bucket.
	 */
	@Override public NonNullList<ItemStack> func_179532_b(InventoryCrafting inventory) { return NonNullList.func_191197_a(inventory.func_70302_i_(), ItemStack.field_190927_a); }
}
