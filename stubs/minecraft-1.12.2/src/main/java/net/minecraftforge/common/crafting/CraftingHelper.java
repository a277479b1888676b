// Stand-in: Forge 1.12.2 JSON recipe loading.
package net.minecraftforge.common.crafting;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.item.*;
import net.minecraft.item.crafting.*;
import net.minecraft.util.*;

public class CraftingHelper {
	public static final Map<ResourceLocation, IRecipeFactory> RECIPES = new HashMap<>();
	public static final Map<ResourceLocation, IConditionFactory> CONDITIONS = new HashMap<>();

	public static void loadFactories(String modid) throws IOException, ReflectiveOperationException {
		try (InputStream in = CraftingHelper.class.getResourceAsStream("/assets/" + modid + "/recipes/_factories.json")) {
			if (in == null) return;
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			if (json.has("recipes"))
				for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("recipes").entrySet()) RECIPES.put(new ResourceLocation(modid, e.getKey()), (IRecipeFactory) Class.forName(e.getValue().getAsString()).getConstructor().newInstance());
			if (json.has("conditions"))
				for (Map.Entry<String, JsonElement> e : json.getAsJsonObject("conditions").entrySet()) CONDITIONS.put(new ResourceLocation(modid, e.getKey()), (IConditionFactory) Class.forName(e.getValue().getAsString()).getConstructor().newInstance());
		}
	}

	/**
	 * An unknown type ends in a NullPointerException here; Forge throws a JsonSyntaxException.
	 */
	public static IRecipe getRecipe(JsonObject json, JsonContext context) {
		return RECIPES.get(new ResourceLocation(context.appendModId(json.get("type").getAsString()))).parse(context, json);
	}

	public static BooleanSupplier getCondition(JsonObject json, JsonContext context) {
		return CONDITIONS.get(new ResourceLocation(context.appendModId(json.get("type").getAsString()))).parse(context, json);
	}

	public static ItemStack getItemStack(JsonObject json, JsonContext context) {
		Item item = Item.field_150901_e.func_82594_a(new ResourceLocation(json.get("item").getAsString()));
		// Forge throws JsonSyntaxException instead and also reads nbt, which is ignored here.
		if (item == null) throw new IllegalArgumentException("Unknown item " + json.get("item"));
		return new ItemStack(item, json.has("count") ? json.get("count").getAsInt() : 1, json.has("data") ? json.get("data").getAsInt() : 0);
	}

	/**
	 * Forge also accepts arrays and typed ingredients here.
	 */
	public static Ingredient getIngredient(JsonElement json, JsonContext context) {
		JsonObject object = json.getAsJsonObject();
		ItemStack stack = getItemStack(object, context);
		if (!object.has("data")) stack = new ItemStack(stack.func_77973_b(), 1, 32767);
		return Ingredient.func_193369_a(stack);
	}

	public static class ShapedPrimer {
		public int width, height;
		public boolean mirrored = true;
		public NonNullList<Ingredient> input;
	}
}
