// Stand-in: Minecraft 1.12.2 save folder of one world.
package net.minecraft.world.storage;

import java.io.*;
import net.minecraft.world.gen.structure.template.*;

public class SaveHandler implements ISaveHandler {
	private final File dir;
	private final TemplateManager templates = new TemplateManager();

	/**
	 * Unlike Minecraft, no session.lock file is written here.
	 */
	public SaveHandler(File dir) { this.dir = dir; dir.mkdirs(); }

	@Override public File func_75765_b() { return dir; }
	@Override public TemplateManager func_186340_h() { return templates; }
}
