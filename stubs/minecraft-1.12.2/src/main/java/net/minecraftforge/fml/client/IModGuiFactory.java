// Stand-in: FML 1.12.2 mod config screen factory.
package net.minecraftforge.fml.client;

import net.minecraft.client.gui.*;

public interface IModGuiFactory {
	GuiScreen createConfigGui(GuiScreen parent);
}
