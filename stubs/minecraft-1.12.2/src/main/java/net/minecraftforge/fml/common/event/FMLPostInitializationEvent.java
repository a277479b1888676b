// Stand-in: FML 1.12.2 post-init event.
package net.minecraftforge.fml.common.event;

public class FMLPostInitializationEvent {
}
