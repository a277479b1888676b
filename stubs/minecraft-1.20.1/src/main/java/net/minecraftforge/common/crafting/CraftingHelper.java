// Stand-in for Forge's CraftingHelper: the registered recipe condition serializers.
package net.minecraftforge.common.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraftforge.common.crafting.conditions.ICondition;
import net.minecraftforge.common.crafting.conditions.IConditionSerializer;

public final class CraftingHelper {
    public static final Map<ResourceLocation, IConditionSerializer<?>> CONDITIONS = new LinkedHashMap<>();

    private CraftingHelper() {
    }

    public static <T extends IConditionSerializer<?>> T register(T serializer) {
        if (CONDITIONS.putIfAbsent(serializer.getID(), serializer) != null) {
            throw new IllegalStateException("Duplicate recipe condition serializer: " + serializer.getID());
        }
        return serializer;
    }

    public static ICondition getCondition(JsonObject json) {
        ResourceLocation type = new ResourceLocation(GsonHelper.m_13906_(json, "type"));
        IConditionSerializer<?> serializer = CONDITIONS.get(type);
        if (serializer == null) { throw new JsonSyntaxException("Unknown condition type: " + type); }
        return serializer.read(json);
    }

    public static boolean processConditions(JsonObject json, String memberName, ICondition.IContext context) {
        if (!json.has(memberName)) { return true; }
        // A non-array member or non-object element fails with Gson's cast errors here, where Forge
        // throws JsonSyntaxException for both.
        for (JsonElement element : json.getAsJsonArray(memberName)) {
            if (!getCondition(element.getAsJsonObject()).test(context)) { return false; }
        }
        return true;
    }
}
