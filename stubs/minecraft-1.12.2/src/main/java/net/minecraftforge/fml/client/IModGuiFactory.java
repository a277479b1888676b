// Stand-in for FML 1.12.2's mod config screen factory.
package net.minecraftforge.fml.client;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;

public interface IModGuiFactory {
    void initialize(Minecraft minecraft);
    boolean hasConfigGui();
    GuiScreen createConfigGui(GuiScreen parent);
}
