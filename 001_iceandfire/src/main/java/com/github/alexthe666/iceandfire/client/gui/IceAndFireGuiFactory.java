package com.github.alexthe666.iceandfire.client.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.client.IModGuiFactory;

/**
 * Opens the config screen from the mod list.
 */
public class IceAndFireGuiFactory implements IModGuiFactory {

	@Override
	public GuiScreen createConfigGui(GuiScreen parent) {
		return new GuiIceAndFireConfig(parent);
	}
}
