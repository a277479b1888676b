// Stand-in for Minecraft 1.12.2's screen.
package net.minecraft.client.gui;

public class GuiScreen {
}
