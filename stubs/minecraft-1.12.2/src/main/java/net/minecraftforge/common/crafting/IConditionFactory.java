// Stand-in: Forge 1.12.2 JSON recipe condition factory.
package net.minecraftforge.common.crafting;

import com.google.gson.*;
import java.util.function.*;

public interface IConditionFactory {
	BooleanSupplier parse(JsonContext context, JsonObject json);
}
