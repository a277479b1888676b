// Stand-in: Minecraft 1.12.2 save folder access.
package net.minecraft.world.storage;

import java.io.*;
import net.minecraft.world.gen.structure.template.*;

public interface ISaveHandler {
	File func_75765_b();
	TemplateManager func_186340_h();
}
