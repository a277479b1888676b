// Stand-in: Forge 1.12.2 config GUI entry of a category.
package net.minecraftforge.common.config;

import net.minecraftforge.fml.client.config.*;

public class ConfigElement implements IConfigElement {
	private final ConfigCategory category;

	public ConfigElement(ConfigCategory category) { this.category = category; }

	@Override public String getName() { return category.getName(); }
}
