// Stand-in: FML 1.12.2 pre-init event.
package net.minecraftforge.fml.common.event;

import java.io.*;

public class FMLPreInitializationEvent {
	private final File configDir;
	private final String modid;

	public FMLPreInitializationEvent(File configDir, String modid) { this.configDir = configDir; this.modid = modid; }

	public File getSuggestedConfigurationFile() { return new File(configDir, modid + ".cfg"); }
}
