// Stand-in: Forge 1.12.2 end-of-world-render event.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.*;

public class RenderWorldLastEvent extends Event {
	private final float partialTicks;

	/**
	 * Unlike Forge, no render context is carried.
	 */
	public RenderWorldLastEvent(float partialTicks) { this.partialTicks = partialTicks; }

	public float getPartialTicks() { return partialTicks; }
}
