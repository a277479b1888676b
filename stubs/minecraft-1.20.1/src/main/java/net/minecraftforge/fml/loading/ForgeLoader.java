// Stand-in for Forge's mod loader (the start of part B on Forge): reads META-INF/mods.toml, constructs each
// @Mod with its mod event bus, registers @Mod.EventBusSubscriber classes, fires the registry and setup events,
// then starts a server level and a client level with one player.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.server.ServerLifecycleHooks;
import spartanfire.SpartanFire;
import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

public final class ForgeLoader {
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    public static final Map<String, Object> MODS = new LinkedHashMap<>();
    /** The mixin configs the mods declare, in load order. */
    public static final List<String> MIXIN_CONFIGS = new ArrayList<>();
    private static final List<Path> MOD_ROOTS = new ArrayList<>();
    /** The stand-in mods that have a mod class of their own; each is built only when -Dstandin.mods names it. */
    private static final List<Class<?>> STANDIN_MODS = List.of(SpartanFire.class);
    private static Game game;

    private ForgeLoader() {
    }

    public static void main(String[] args) { report(start()); }

    /** Starts the game once per JVM (on Forge) and returns it. */
    public static synchronized Game start() {
        if (game == null) {
            game = boot(true, () -> {
            });
        }
        return game;
    }

    public static IEventBus modBus(String modid) { return MOD_BUSES.get(modid); }

    /**
     * Reads the mods' metadata and starts weaving their mixins ({@link #MIXIN_CONFIGS}) into every class loaded
     * from then on. Every start runs this first; the test hook runs it before any test class is loaded.
     */
    public static synchronized void prepare() {
        if (!MOD_ROOTS.isEmpty()) { return; }
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                Path toml = toPath(url);
                MOD_ROOTS.add(toml.getParent().getParent());
                readModsToml(Files.readString(toml, StandardCharsets.UTF_8));
            }
            Arrays.stream(System.getProperty("standin.mods", "").split(",")).map(String::trim).filter(s -> !s.isEmpty()).forEach(ModList.get().getMods()::add);
            MixinWeaver.weave(loader, MIXIN_CONFIGS);
        } catch (Exception e) {
            throw new IllegalStateException("The mods could not be prepared", e);
        }
    }

    /**
     * The host's start, shared by both loaders. Forge finds and registers @Mod.EventBusSubscriber classes itself;
     * the Fabric shim does not, and runs the client entrypoints instead.
     */
    public static Game boot(boolean forge, Runnable clientEntrypoints) {
        prepare();
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Class.forName("net.minecraft.world.level.block.Blocks", true, loader);
            Class.forName("net.minecraft.world.item.Items", true, loader);
            DamageSources.bootstrap();
            Biomes.bootstrap();

            for (Class<?> cls : STANDIN_MODS) {
                String modid = cls.getAnnotation(Mod.class).value();
                if (ModList.get().isLoaded(modid)) { construct(modid, cls); }
            }
            List<Class<?>> subscribers = new ArrayList<>();
            for (Path root : MOD_ROOTS) {
                for (Class<?> cls : annotatedClasses(root, loader)) {
                    Mod mod = cls.getAnnotation(Mod.class);
                    if (mod != null) {
                        construct(mod.value(), cls);
                    } else if (cls.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                        subscribers.add(cls);
                    }
                }
            }
            if (forge) {
                for (Class<?> cls : subscribers) {
                    Mod.EventBusSubscriber sub = cls.getAnnotation(Mod.EventBusSubscriber.class);
                    // Registers only subscribers whose sides include CLIENT, as if this run were
                    // always the client; Forge checks them against the side that is actually
                    // running.
                    if (Arrays.asList(sub.value()).contains(Dist.CLIENT)) {
                        (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUSES.get(sub.modid()) : MinecraftForge.EVENT_BUS).register(cls);
                    }
                }
            }
            List<MappedRegistry<?>> registries = new ArrayList<>(BuiltInRegistries.REGISTRIES.values());
            for (MappedRegistry<?> registry : registries) {
                MOD_BUSES.values().forEach(bus -> bus.post(new RegisterEvent(registry.m_123023_(), registry)));
            }
            MOD_BUSES.values().forEach(bus -> bus.post(new EntityAttributeCreationEvent()));
            MOD_BUSES.values().forEach(bus -> bus.post(new FMLCommonSetupEvent()));
            if (forge) { MOD_BUSES.values().forEach(ForgeLoader::fireClientSetup); }
            clientEntrypoints.run();
            return startGame(loader);
        } catch (Exception e) {
            throw new IllegalStateException("The game failed to start", e);
        }
    }

    /** Fires the client setup events on a mod bus and hands the renderers it registered to the client. */
    public static void fireClientSetup(IEventBus bus) {
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        bus.post(renderers);
        Minecraft client = Minecraft.m_91087_();
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(client.m_91290_(), client.itemInHandRenderer);
        renderers.providers.forEach((type, provider) -> client.m_91290_().renderers.put(type, provider.m_174009_(context)));
    }

    private static void construct(String modid, Class<?> cls) throws ReflectiveOperationException {
        IEventBus bus = new EventBus();
        MOD_BUSES.put(modid, bus);
        MODS.put(modid, cls.getConstructor(IEventBus.class).newInstance(bus));
    }

    private static Game startGame(ClassLoader loader) throws IOException {
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleHooks.currentServer = server;
        server.loadData(loader);
        BiomeSource biomes = new BiomeSource(BuiltInRegistries.registry(Registries.f_256952_).m_246971_(Biomes.f_48202_));
        ServerLevel level = new ServerLevel(server, Level.f_46428_, new ChunkGenerator(biomes));
        server.addLevel(level);
        Minecraft client = Minecraft.m_91087_();
        client.f_91073_ = new ClientLevel(Level.f_46428_, server.m_206579_(), new ChunkGenerator(biomes));
        ServerPlayer player = new ServerPlayer(level);
        player.m_7678_(0.5, 64, 0.5, 0, 0);
        level.m_7967_(player);
        Player clientPlayer = new Player(client.f_91073_);
        clientPlayer.m_7678_(0.5, 64, 0.5, 0, 0);
        client.f_91073_.m_7967_(clientPlayer);
        client.f_91074_ = clientPlayer;
        CreativeModeTabs.m_269226_(false);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return new Game(server, player, client);
    }

    /**
     * Reads the file line by line and keeps only modId lines under [[mods]] and config lines under
     * [[mixins]]; Forge parses mods.toml as full TOML.
     */
    private static void readModsToml(String toml) {
        String table = "";
        for (String raw : toml.split("\n")) {
            String line = raw.trim();
            if (line.startsWith("[")) {
                table = line.replace("[", "").replace("]", "").trim();
            } else if (line.contains("=")) {
                String key = line.substring(0, line.indexOf('=')).trim();
                String value = line.substring(line.indexOf('=') + 1).trim().replace("\"", "");
                if (table.equals("mods") && key.equals("modId")) {
                    ModList.get().getMods().add(value);
                } else if (table.equals("mixins") && key.equals("config")) {
                    MIXIN_CONFIGS.add(value);
                }
            }
        }
    }

    /** The classes under a mod root that carry @Mod or @Mod.EventBusSubscriber, found from their bytes without loading others. */
    private static List<Class<?>> annotatedClasses(Path root, ClassLoader loader) throws IOException, ClassNotFoundException {
        List<Class<?>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
                // Matches by searching the raw class bytes for the annotation descriptors, where
                // Forge reads annotations from a bytecode scan of each mod file. A class that only
                // mentions these types also matches, and boot keeps it only if it really carries
                // one of them.
                if (bytes.contains("Lnet/minecraftforge/fml/common/Mod;") || bytes.contains("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) {
                    String name = root.relativize(file).toString().replace('\\', '/').replace('/', '.');
                    found.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
        }
        return found;
    }

    public static Path toPath(URL url) throws IOException {
        try {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException ignored) {
                }
            }
            return Path.of(uri);
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
    }

    /** Prints what the mods registered, then runs the game for a second. */
    public static void report(Game game) {
        System.out.println("Mods: " + ModList.get().getMods() + "; mixin configs: " + MIXIN_CONFIGS);
        BuiltInRegistries.REGISTRIES.forEach((key, registry) -> {
            List<String> own = registry.keySet().stream().filter(id -> MODS.containsKey(id.m_135827_())).map(Object::toString).toList();
            if (!own.isEmpty()) { System.out.println("Registered " + key.m_135782_() + " (" + own.size() + "): " + own); }
        });
        NetworkRegistry.CHANNELS.forEach((name, channel) -> System.out.println("Channel " + name + ": " + channel.messageTypes().stream().map(Class::getSimpleName).toList()));
        System.out.println("Recipe conditions: " + CraftingHelper.CONDITIONS.keySet());
        System.out.println("TerraBlender regions: " + Regions.get(RegionType.OVERWORLD).stream().map(Region::getName).toList() + ", surface rules: " + SurfaceRuleManager.getRules(SurfaceRuleManager.RuleCategory.OVERWORLD).keySet());
        System.out.println("Entity renderers: " + Minecraft.m_91087_().m_91290_().renderers.keySet());
        game.tick(20);
        System.out.println("Ticked 20 times; game time " + game.level.m_46467_() + ", " + game.level.getAllEntities().size() + " entities in the overworld");
    }
}
