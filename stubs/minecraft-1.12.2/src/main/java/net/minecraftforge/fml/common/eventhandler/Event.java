// Stand-in: Forge 1.12.2 event base.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
