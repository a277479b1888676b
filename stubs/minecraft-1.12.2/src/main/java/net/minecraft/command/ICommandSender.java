// Stand-in: Minecraft 1.12.2 message receiver with a position.
package net.minecraft.command;

import net.minecraft.util.math.*;
import net.minecraft.util.text.*;

public interface ICommandSender {
	void func_145747_a(ITextComponent message);
	BlockPos func_180425_c();
}
