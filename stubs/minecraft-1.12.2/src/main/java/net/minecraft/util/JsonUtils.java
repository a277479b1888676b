// Stand-in: Minecraft 1.12.2 JSON helpers.
package net.minecraft.util;

import com.google.gson.*;

public class JsonUtils {
	public static boolean func_151209_a(JsonObject json, String key, boolean fallback) {
		return json.has(key) ? json.get(key).getAsBoolean() : fallback;
	}
}
