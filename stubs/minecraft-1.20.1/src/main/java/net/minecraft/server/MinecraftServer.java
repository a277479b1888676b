// Stand-in for Minecraft's server: its levels, registries, recipes and the data packs it loads.
package net.minecraft.server;

import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.fml.loading.ForgeLoader;

/**
 * Unlike the game's server, this reads the JSON under every data folder on the class path itself,
 * kind by kind, and keeps structure sets in a plain public list.
 */
public class MinecraftServer {
    /**
     * Structure sets look up their structures by id, so structures must load first; each kind is
     * finished across all roots before the next starts.
     */
    private static final List<String> LOAD_ORDER = List.of("damage_type/", "worldgen/biome/", "worldgen/structure/", "worldgen/structure_set/", "recipes/");
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final RecipeManager recipeManager = new RecipeManager();
    public final List<StructureSet> structureSets = new ArrayList<>();

    public RegistryAccess m_206579_() { return registryAccess; }
    public void addLevel(ServerLevel level) { levels.put(level.m_46472_(), level); }
    public Iterable<ServerLevel> m_129785_() { return levels.values(); }
    public ServerLevel m_129783_() { return levels.get(Level.f_46428_); }
    public RecipeManager m_129894_() { return recipeManager; }
    public void tick() { levels.values().forEach(Level::tick); }

    /** Loads every data file under data/ on the class path: damage types, biomes, structures, structure sets, then recipes. */
    public void loadData(ClassLoader loader) throws IOException {
        List<Path> roots = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("data"))) { roots.add(ForgeLoader.toPath(url)); }
        for (String kind : LOAD_ORDER) {
            for (Path root : roots) {
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted(Comparator.comparing(Path::toString)).toList()) {
                        String relative = root.relativize(file).toString().replace('\\', '/');
                        int slash = relative.indexOf('/');
                        String namespace = relative.substring(0, slash);
                        String rest = relative.substring(slash + 1, relative.length() - ".json".length());
                        if (rest.startsWith(kind)) {
                            try (Reader reader = Files.newBufferedReader(file)) {
                                load(kind, new ResourceLocation(namespace, rest.substring(kind.length())), JsonParser.parseReader(reader));
                            }
                        }
                    }
                }
            }
        }
    }

    private void load(String kind, ResourceLocation id, JsonElement json) {
        switch (kind) {
            case "damage_type/" -> {
                JsonObject object = json.getAsJsonObject();
                // Only message_id and exhaustion are read, and a missing exhaustion becomes 0; the
                // game's format requires scaling too.
                BuiltInRegistries.registry(Registries.f_268580_).register(id, new DamageType(object.get("message_id").getAsString(), object.has("exhaustion") ? object.get("exhaustion").getAsFloat() : 0.0F));
            }
            case "worldgen/biome/" -> BuiltInRegistries.registry(Registries.f_256952_).register(id, new Biome());
            case "worldgen/structure/" -> {
                StructureType<?> type = BuiltInRegistries.registry(Registries.f_256938_).m_7745_(new ResourceLocation(json.getAsJsonObject().get("type").getAsString()));
                BuiltInRegistries.registry(Registries.f_256944_).register(id, (Structure) type.m_226544_().parse(json));
            }
            case "worldgen/structure_set/" -> {
                List<Structure> structures = new ArrayList<>();
                json.getAsJsonObject().getAsJsonArray("structures").forEach(e -> structures.add(BuiltInRegistries.registry(Registries.f_256944_).m_7745_(new ResourceLocation(e.getAsJsonObject().get("structure").getAsString()))));
                JsonObject placement = json.getAsJsonObject().getAsJsonObject("placement");
                structureSets.add(new StructureSet(structures, placement.get("spacing").getAsInt(), placement.get("separation").getAsInt(), placement.get("salt").getAsInt()));
            }
            default -> recipeManager.load(id, json.getAsJsonObject());
        }
    }
}
