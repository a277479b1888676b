/*
 * Builds the mod's in-game config screen: getCategories wraps each category named in
 * IceAndFireConfig.TOP_LEVEL_CATEGORIES, taken from IceAndFire.config in that order, in a
 * ConfigElement, and the constructor hands them to GuiConfig with the config file's absolute path
 * as the second title line.
 */
package com.github.alexthe666.iceandfire.client.gui;

import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.IceAndFireConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.common.config.ConfigElement;
import net.minecraftforge.fml.client.config.GuiConfig;
import net.minecraftforge.fml.client.config.IConfigElement;

public class GuiIceAndFireConfig extends GuiConfig {

	public GuiIceAndFireConfig(GuiScreen parent) {
		super(parent, getCategories(), "iceandfire", false, false, "Ice And Fire Config");
		this.titleLine2 = IceAndFire.config.getConfigFile().getAbsolutePath();
	}

	private static List<IConfigElement> getCategories() {
		List<IConfigElement> elements = new ArrayList<>();
		for (String category : IceAndFireConfig.TOP_LEVEL_CATEGORIES) {
			elements.add(new ConfigElement(IceAndFire.config.getCategory(category)));
		}
		return elements;
	}
}
