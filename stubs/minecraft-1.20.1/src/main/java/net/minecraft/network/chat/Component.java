// Stand-in for Minecraft's Component: translatable text.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent m_237115_(String key) { return new MutableComponent(key); }
}
