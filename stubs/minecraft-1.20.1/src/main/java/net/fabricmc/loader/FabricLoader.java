// Stand-in for the Fabric loader (the start of part B on Fabric): reads fabric.mod.json, lets the Forge shim
// build the Forge mods, calls the client entrypoints, then starts the same game.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.minecraftforge.fml.loading.ForgeLoader;
import net.minecraftforge.fml.loading.Game;

public final class FabricLoader {
    private static Game game;

    private FabricLoader() {
    }

    public static void main(String[] args) { ForgeLoader.report(start()); }

    /** Starts the game once per JVM (on Fabric) and returns it. */
    public static synchronized Game start() {
        if (game == null) { game = ForgeLoader.boot(false, FabricLoader::runClientEntrypoints); }
        return game;
    }

    private static void runClientEntrypoints() {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
                JsonObject json;
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    json = JsonParser.parseReader(reader).getAsJsonObject();
                }
                JsonObject entrypoints = json.getAsJsonObject("entrypoints");
                if (entrypoints != null && entrypoints.has("client")) {
                    for (JsonElement entry : entrypoints.getAsJsonArray("client")) {
                        String name = entry.getAsString();
                        System.out.println("Fabric mod " + json.get("id").getAsString() + ": client entrypoint " + name);
                        ((ClientModInitializer) Class.forName(name, true, loader).getConstructor().newInstance()).onInitializeClient();
                    }
                }
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Fabric entrypoints failed", e);
        }
    }
}
