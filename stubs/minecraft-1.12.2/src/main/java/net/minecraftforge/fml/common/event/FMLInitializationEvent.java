// Stand-in: FML 1.12.2 init event.
package net.minecraftforge.fml.common.event;

public class FMLInitializationEvent {
}
