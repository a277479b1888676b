// Stand-in: Minecraft 1.12.2 translation lookup over the loaded en_us.lang files.
package net.minecraft.client.resources;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

public class I18n {
	private static final Map<String, String> LANG = new HashMap<>();

	public static String func_135052_a(String key, Object... args) {
		String value = LANG.get(key);
		// A bad format string throws here; Minecraft returns a format-error text instead.
		return value == null ? key : String.format(value, args);
	}

	public static void load(String modid) throws IOException {
		InputStream in = I18n.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.lang");
		if (in == null) return;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			for (String line; (line = reader.readLine()) != null; ) {
				int eq = line.indexOf('=');
				if (eq > 0 && !line.startsWith("#")) LANG.put(line.substring(0, eq), line.substring(eq + 1));
			}
		}
	}
}
