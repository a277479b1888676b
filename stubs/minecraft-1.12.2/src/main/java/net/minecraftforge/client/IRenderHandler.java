// Stand-in: Forge 1.12.2 custom sky/weather renderer.
package net.minecraftforge.client;

import net.minecraft.client.*;
import net.minecraft.client.multiplayer.*;

public abstract class IRenderHandler {
	public abstract void render(float partialTicks, WorldClient world, Minecraft mc);
}
