// Stand-in: Forge 1.12.2 JSON recipe factory.
package net.minecraftforge.common.crafting;

import com.google.gson.*;
import net.minecraft.item.crafting.*;

public interface IRecipeFactory {
	IRecipe parse(JsonContext context, JsonObject json);
}
