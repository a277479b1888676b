// Stand-in: Minecraft 1.12.2 main-thread task queue.
package net.minecraft.util;

import com.google.common.util.concurrent.*;

public interface IThreadListener {
	ListenableFuture<Object> func_152344_a(Runnable task);
}
