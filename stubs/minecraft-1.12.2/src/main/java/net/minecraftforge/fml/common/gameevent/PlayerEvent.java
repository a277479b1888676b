// Stand-in: FML 1.12.2 player connection events.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.entity.player.*;
import net.minecraftforge.fml.common.eventhandler.*;

public class PlayerEvent extends Event {
	public final EntityPlayer player;

	public PlayerEvent(EntityPlayer player) { this.player = player; }

	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(EntityPlayer player) { super(player); }
	}
}
