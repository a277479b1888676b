// Stand-in: FML 1.12.2 config screen.
package net.minecraftforge.fml.client.config;

import java.util.*;
import net.minecraft.client.gui.*;

public class GuiConfig extends GuiScreen {
	public final List<IConfigElement> configElements;
	public String titleLine2;

	/**
	 * Keeps only the elements; Forge also stores the other arguments.
	 */
	public GuiConfig(GuiScreen parent, List<IConfigElement> elements, String modID, boolean allRequireWorldRestart, boolean allRequireMcRestart, String title) {
		configElements = elements;
	}
}
