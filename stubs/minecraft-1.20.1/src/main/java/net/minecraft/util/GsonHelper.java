// Stand-in for Minecraft's GsonHelper.
package net.minecraft.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public final class GsonHelper {
    private GsonHelper() {
    }

    private static JsonElement require(JsonObject json, String key) {
        if (!json.has(key)) { throw new JsonSyntaxException("Missing " + key); }
        return json.get(key);
    }

    public static String m_13906_(JsonObject json, String key) {
        JsonElement e = require(json, key);
        if (!e.isJsonPrimitive()) { throw new JsonSyntaxException("Expected " + key + " to be a string"); }
        return e.getAsString();
    }

    public static String m_13851_(JsonObject json, String key, String fallback) { return json.has(key) ? m_13906_(json, key) : fallback; }
    /**
     * Gson's getAsInt reads the value, so a numeric string passes and other kinds throw Gson's
     * exceptions, not JsonSyntaxException as in the game.
     */
    public static int m_13824_(JsonObject json, String key, int fallback) { return json.has(key) ? json.get(key).getAsInt() : fallback; }
    public static float m_13820_(JsonObject json, String key, float fallback) { return json.has(key) ? json.get(key).getAsFloat() : fallback; }

    public static JsonObject m_13930_(JsonObject json, String key) {
        JsonElement e = require(json, key);
        if (!e.isJsonObject()) { throw new JsonSyntaxException("Expected " + key + " to be a JsonObject"); }
        return e.getAsJsonObject();
    }
}
