// Stand-in for FML 1.12.2's init event.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
