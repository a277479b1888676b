// Stand-in: Forge 1.12.2 config category; nested categories are named parent.child.
package net.minecraftforge.common.config;

import java.util.*;

public class ConfigCategory {
	private final String name;
	final ConfigCategory parent;
	final List<ConfigCategory> children = new ArrayList<>();
	final Map<String, Property> properties = new LinkedHashMap<>();

	public ConfigCategory(String name, ConfigCategory parent) {
		this.name = name;
		this.parent = parent;
		if (parent != null) parent.children.add(this);
	}

	public String getName() { return name; }
	public boolean containsKey(String key) { return properties.containsKey(key); }
	public Property get(String key) { return properties.get(key); }
	public Property remove(String key) { return properties.remove(key); }
	public void put(String key, Property property) { properties.put(key, property); }
}
