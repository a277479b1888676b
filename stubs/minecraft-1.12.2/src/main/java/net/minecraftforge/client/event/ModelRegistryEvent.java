// Stand-in: Forge 1.12.2 model registration event.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.*;

public class ModelRegistryEvent extends Event {
}
