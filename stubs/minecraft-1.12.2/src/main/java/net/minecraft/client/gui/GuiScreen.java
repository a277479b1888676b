// Stand-in: Minecraft 1.12.2 screen.
package net.minecraft.client.gui;

public class GuiScreen {
}
