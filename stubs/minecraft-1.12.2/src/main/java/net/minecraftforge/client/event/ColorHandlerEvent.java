// Stand-in: Forge 1.12.2 tint handler registration events.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.color.*;
import net.minecraftforge.fml.common.eventhandler.*;

public class ColorHandlerEvent extends Event {
	public static class Item extends ColorHandlerEvent {
		private final ItemColors itemColors;

		/**
		 * Unlike Forge, this event holds no block colors.
		 */
		public Item(ItemColors itemColors) { this.itemColors = itemColors; }

		public ItemColors getItemColors() { return itemColors; }
	}
}
