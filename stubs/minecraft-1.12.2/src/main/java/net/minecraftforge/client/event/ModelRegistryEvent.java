// Stand-in for Forge 1.12.2's model registration event.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.*;

public class ModelRegistryEvent extends Event {
}
