// Stand-in: Minecraft 1.12.2 template cache.
package net.minecraft.world.gen.structure.template;

import java.io.*;
import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.server.*;
import net.minecraft.util.*;

public class TemplateManager {
	private final Map<ResourceLocation, Template> templates = new HashMap<>();

	public Template func_186237_a(MinecraftServer server, ResourceLocation id) {
		return templates.computeIfAbsent(id, key -> {
			Template template = new Template();
			// Reads only the classpath resource, while Minecraft first checks the world's
			// structures folder.
			try (InputStream in = TemplateManager.class.getResourceAsStream("/assets/" + key.getNamespace() + "/structures/" + key.getPath() + ".nbt")) {
				if (in != null) template.func_186256_b(CompressedStreamTools.func_74796_a(in));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return template;
		});
	}
}
