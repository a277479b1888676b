// Stand-in: FML 1.12.2 tick events.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.world.*;
import net.minecraftforge.fml.common.eventhandler.*;
import net.minecraftforge.fml.relauncher.*;

public class TickEvent extends Event {
	public enum Phase { START, END }

	public final Side side;
	public final Phase phase;

	public TickEvent(Side side, Phase phase) { this.side = side; this.phase = phase; }

	public static class WorldTickEvent extends TickEvent {
		public final World world;

		public WorldTickEvent(Side side, Phase phase, World world) { super(side, phase); this.world = world; }
	}
}
