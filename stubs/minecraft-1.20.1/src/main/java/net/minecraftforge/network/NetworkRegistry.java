// Stand-in for Forge's NetworkRegistry: the channels the mods made.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkRegistry {
    public static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

    private NetworkRegistry() {
    }

    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version, Predicate<String> clientAccepted, Predicate<String> serverAccepted) {
        String protocol = version.get();
        if (!clientAccepted.test(protocol) || !serverAccepted.test(protocol)) {
            throw new IllegalStateException("Channel " + name + " refuses its own protocol " + protocol);
        }
        SimpleChannel channel = new SimpleChannel(name);
        // A name already present is silently replaced here, whereas Forge rejects a second channel
        // with the same name.
        CHANNELS.put(name, channel);
        return channel;
    }
}
