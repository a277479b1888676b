// Stand-in: Minecraft 1.12.2 profiler.
package net.minecraft.profiler;

import java.util.*;

public class Profiler {
	public final Deque<String> sections = new ArrayDeque<>();

	/**
	 * Records even with profiling disabled.
	 */
	public void func_76320_a(String name) { sections.push(name); }
	public void func_76319_b() { sections.pop(); }
}
