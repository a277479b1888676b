// Stand-in for Minecraft 1.12.2's main-thread task queue.
package net.minecraft.util;

import com.google.common.util.concurrent.*;

public interface IThreadListener {
    ListenableFuture<Object> func_152344_a(Runnable task);
}
