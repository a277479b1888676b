// Stand-in: Forge 1.12.2 config file.
package net.minecraftforge.common.config;

import java.io.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;

public class Configuration {
	private final File file;
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
	private boolean changed;

	/**
	 * Unlike Forge, the constructor does not load the file; load() must be called.
	 */
	public Configuration(File file) { this.file = file; }

	public File getConfigFile() { return file; }
	public boolean hasChanged() { return changed; }
	public Set<String> getCategoryNames() { return categories.keySet(); }
	public boolean hasCategory(String name) { return categories.containsKey(name); }
	public boolean hasKey(String category, String key) { return hasCategory(category) && categories.get(category).containsKey(key); }

	public ConfigCategory getCategory(String name) {
		ConfigCategory category = categories.get(name);
		if (category == null) {
			int dot = name.lastIndexOf('.');
			category = new ConfigCategory(name.substring(dot + 1), dot < 0 ? null : getCategory(name.substring(0, dot)));
			categories.put(name, category);
			changed = true;
		}
		return category;
	}

	public Property get(String category, String key, String[] defaults, String comment) { return get(category, key, new Property(key, Property.Type.STRING, defaults), comment); }
	public Property get(String category, String key, boolean defaultValue, String comment) { return get(category, key, new Property(key, Property.Type.BOOLEAN, String.valueOf(defaultValue)), comment); }
	public Property get(String category, String key, int defaultValue, String comment) { return get(category, key, new Property(key, Property.Type.INTEGER, String.valueOf(defaultValue)), comment); }

	private Property get(String categoryName, String key, Property fallback, String comment) {
		ConfigCategory category = getCategory(categoryName);
		Property property = category.get(key);
		if (property == null || property.isList() != fallback.isList() || property.getType() != fallback.getType()) {
			if (property != null && property.isList() == fallback.isList()) {
				if (property.isList()) fallback.set(property.getStringList()); else fallback.set(property.getString());
			}
			property = fallback;
			category.put(key, property);
			changed = true;
		}
		// Kept as given; Forge appends the default value, and for integers the range.
		property.comment = comment;
		property.defaultValue = fallback.defaultValue;
		return property;
	}

	public void load() {
		if (!file.exists()) return;
		try {
			Deque<String> open = new ArrayDeque<>();
			List<String> list = null;
			String listKey = null;
			for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				String line = raw.trim();
				if (list != null) {
					if (line.equals(">")) {
						getCategory(open.peek()).put(listKey, new Property(listKey, Property.Type.STRING, list.toArray(new String[0])));
						list = null;
					} else if (!line.isEmpty()) {
						list.add(line);
					}
				} else if (line.isEmpty() || line.startsWith("#")) {
					continue;
				} else if (line.endsWith("{")) {
					String name = unquote(line.substring(0, line.length() - 1).trim());
					open.push(open.isEmpty() ? name : open.peek() + "." + name);
					getCategory(open.peek());
				} else if (line.equals("}")) {
					open.pop();
				} else if (line.endsWith("<")) {
					listKey = unquote(line.substring(2, line.length() - 1).trim());
					list = new ArrayList<>();
				} else {
					int eq = line.indexOf('=', line.startsWith("\"", 2) ? line.indexOf('"', 3) : 2);
					String key = unquote(line.substring(2, eq));
					Property.Type type = line.charAt(0) == 'B' ? Property.Type.BOOLEAN : line.charAt(0) == 'I' ? Property.Type.INTEGER : Property.Type.STRING;
					getCategory(open.peek()).put(key, new Property(key, type, line.substring(eq + 1)));
				}
			}
			changed = false;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void save() {
		StringBuilder out = new StringBuilder("# Configuration file\n");
		for (ConfigCategory category : categories.values()) if (category.parent == null) write(out, category, "");
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
			changed = false;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void write(StringBuilder out, ConfigCategory category, String indent) {
		out.append('\n').append(indent).append(quote(category.getName())).append(" {\n");
		String inner = indent + "    ";
		for (Property p : category.properties.values()) {
			if (p.comment != null) out.append(inner).append("# ").append(p.comment).append('\n');
			char type = p.getType() == Property.Type.BOOLEAN ? 'B' : p.getType() == Property.Type.INTEGER ? 'I' : 'S';
			out.append(inner).append(type).append(':').append(quote(p.getName()));
			if (p.isList()) {
				out.append(" <\n");
				for (String value : p.getStringList()) out.append(inner).append("    ").append(value).append('\n');
				out.append(inner).append(" >\n");
			} else {
				out.append('=').append(p.getString()).append('\n');
			}
		}
		for (ConfigCategory child : category.children) write(out, child, inner);
		out.append(indent).append("}\n");
	}

	private static String quote(String name) { return name.matches("[A-Za-z0-9_.-]+") ? name : "\"" + name + "\""; }
	private static String unquote(String name) { return name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name; }
}
