// Stand-in for FML 1.12.2's mod loader and the integrated game it starts: reads mcmod.info, builds the mods, runs their lifecycle, registers their subscribers, starts a world and ticks it.
package net.minecraftforge.fml.common;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
import java.util.stream.*;
import net.minecraft.block.*;
import net.minecraft.client.*;
import net.minecraft.client.entity.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.resources.*;
import net.minecraft.entity.*;
import net.minecraft.entity.player.*;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.model.*;
import net.minecraftforge.common.*;
import net.minecraftforge.common.crafting.*;
import net.minecraftforge.fml.client.*;
import net.minecraftforge.fml.client.registry.*;
import net.minecraftforge.fml.common.event.*;
import net.minecraftforge.fml.common.gameevent.*;
import net.minecraftforge.fml.common.network.*;
import net.minecraftforge.fml.common.registry.*;

public class Loader {
    private static final Map<String, Object> MODS = new LinkedHashMap<>();
    private static final Map<String, IModGuiFactory> GUI_FACTORIES = new LinkedHashMap<>();
    private static final List<Class<?>> SUBSCRIBERS = new ArrayList<>();

    public static boolean isModLoaded(String modid) { return MODS.containsKey(modid); }
    public static Object getMod(String modid) { return MODS.get(modid); }
    public static IModGuiFactory getGuiFactory(String modid) { return GUI_FACTORIES.get(modid); }
    public static List<Class<?>> getSubscribers() { return Collections.unmodifiableList(SUBSCRIBERS); }

    private static void log(String message) { System.out.println("[Loader] " + message); }

    /** Loads the mods once per JVM (config in gameDir/config), then starts a game on gameDir/saves/world. */
    public static Minecraft start(File gameDir, long seed) throws Exception {
        loadMods(new File(gameDir, "config"));
        return startGame(new File(gameDir, "saves/world"), seed);
    }

    private static synchronized void loadMods(File configDir) throws Exception {
        if (!MODS.isEmpty()) return;
        Bootstrap.func_151354_b();
        Minecraft mc = new Minecraft();
        List<Class<?>> classes = scan();
        List<JsonElement> infos = new ArrayList<>();
        for (URL url : Collections.list(Loader.class.getClassLoader().getResources("mcmod.info")))
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonParser.parseReader(reader).getAsJsonArray().forEach(infos::add);
            }
        for (JsonElement info : infos) {
            String modid = info.getAsJsonObject().get("modid").getAsString();
            Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).modid().equals(modid)).findFirst()
                    .orElseThrow(() -> new IllegalStateException("mcmod.info names " + modid + " but no @Mod class has that id"));
            Mod mod = modClass.getAnnotation(Mod.class);
            log("Found mod " + modid + " (" + info.getAsJsonObject().get("name").getAsString() + " " + info.getAsJsonObject().get("version").getAsString() + "): " + modClass.getName());
            for (Field field : modClass.getDeclaredFields())
                if (field.isAnnotationPresent(SidedProxy.class)) field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).clientSide()).getConstructor().newInstance());
            Object instance = modClass.getConstructor().newInstance();
            for (Field field : modClass.getDeclaredFields()) if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, instance);
            for (Class<?> c : classes) {
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modid)) && !SUBSCRIBERS.contains(c)) {
                    MinecraftForge.EVENT_BUS.register(c);
                    SUBSCRIBERS.add(c);
                }
            }
            if (!mod.guiFactory().isEmpty()) GUI_FACTORIES.put(modid, (IModGuiFactory) Class.forName(mod.guiFactory()).getConstructor().newInstance());
            MODS.put(modid, instance);
        }
        log("Registered " + SUBSCRIBERS.size() + " @Mod.EventBusSubscriber classes: " + SUBSCRIBERS.stream().map(Class::getSimpleName).collect(Collectors.joining(", ")));
        fire(new FMLPreInitializationEvent(configDir, ""), configDir);
        MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        RenderingRegistry.loadEntityRenderers(mc.func_175598_ae());
        ModelLoader.bake();
        MinecraftForge.EVENT_BUS.post(new ColorHandlerEvent.Item(mc.itemColors));
        MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(ModelLoader.BAKED));
        fire(new FMLInitializationEvent(), configDir);
        for (String modid : MODS.keySet()) {
            CraftingHelper.loadFactories(modid);
            I18n.load(modid);
            if (GUI_FACTORIES.containsKey(modid)) GUI_FACTORIES.get(modid).initialize(mc);
        }
        fire(new FMLPostInitializationEvent(), configDir);
        for (String modid : MODS.keySet()) report(modid);
    }

    private static void fire(Object event, File configDir) throws Exception {
        for (Map.Entry<String, Object> mod : MODS.entrySet()) {
            Object e = event instanceof FMLPreInitializationEvent ? new FMLPreInitializationEvent(configDir, mod.getKey()) : event;
            for (Method method : mod.getValue().getClass().getMethods())
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == e.getClass()) method.invoke(mod.getValue(), e);
        }
    }

    private static void report(String modid) {
        List<String> blocks = names(Block.field_149771_c.func_148742_b(), modid), items = names(Item.field_150901_e.func_148742_b(), modid), entities = names(EntityList.KEYS.values(), modid);
        log(modid + ": " + blocks.size() + " blocks " + blocks);
        log(modid + ": " + items.size() + " items " + items);
        log(modid + ": " + entities.size() + " entities " + entities);
        NetworkRegistry.INSTANCE.channels.values().forEach(c -> log(c.channel + ": " + c.getMessageCount() + " network messages"));
        log("world generators: " + GameRegistry.getWorldGenerators().stream().map(g -> g.getClass().getSimpleName()).collect(Collectors.toList()));
        log("dimensions: " + Stream.of(DimensionManager.getStaticDimensionIDs()).map(id -> id + "=" + DimensionManager.getProviderType(id).func_186065_b()).collect(Collectors.toList()));
        log("recipe factories: " + CraftingHelper.RECIPES.keySet() + ", conditions: " + CraftingHelper.CONDITIONS.keySet());
    }

    private static List<String> names(java.util.Collection<ResourceLocation> keys, String modid) {
        return keys.stream().filter(k -> k.getNamespace().equals(modid)).map(ResourceLocation::getPath).collect(Collectors.toList());
    }

    /** Classes of the mods: every classpath folder but the host's own, and jars holding an mcmod.info. */
    private static List<Class<?>> scan() throws Exception {
        ClassLoader loader = Loader.class.getClassLoader();
        Path host = Paths.get(Loader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources(""))) {
            if (!"file".equals(url.getProtocol()) || Paths.get(url.toURI()).equals(host)) continue;
            Path root = Paths.get(url.toURI());
            try (Stream<Path> files = Files.walk(root)) {
                files.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/')).forEach(names::add);
            }
        }
        for (URL url : Collections.list(loader.getResources("mcmod.info"))) {
            if (!"jar".equals(url.getProtocol())) continue;
            try (JarFile jar = new JarFile(new File(new URL(url.getPath().substring(0, url.getPath().indexOf("!/"))).toURI()))) {
                jar.stream().forEach(e -> names.add(e.getName()));
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (!name.endsWith(".class") || name.contains("-")) continue;
            try {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
            } catch (Throwable ignored) {
                // not loadable here (e.g. a test helper of another module)
            }
        }
        return classes;
    }

    /** Starts an integrated game on the save folder: every registered dimension, one creative player at the origin, logged in. */
    public static Minecraft startGame(File saveDir, long seed) {
        Minecraft mc = Minecraft.func_71410_x();
        stopGame();
        mc.server = new MinecraftServer(saveDir, seed);
        for (int dim : DimensionManager.getStaticDimensionIDs()) mc.server.getWorld(dim);
        WorldServer overworld = mc.server.getWorld(0);
        EntityPlayerMP player = new EntityPlayerMP(overworld);
        player.func_71033_a(GameType.CREATIVE);
        player.func_70012_b(0.5D, overworld.func_72964_e(0, 0).func_76611_b(0, 0), 0.5D, 0.0F, 0.0F);
        overworld.func_72838_d(player);
        mc.serverPlayer = player;
        joinClient(mc, overworld);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        System.out.println("[Game] Started world " + saveDir + " (seed " + overworld.func_72905_C() + "), dimensions " + mc.server.getWorlds().stream().map(w -> w.provider.getDimension()).collect(Collectors.toList())
                + ", player at " + player.getPosition());
        return mc;
    }

    private static void joinClient(Minecraft mc, WorldServer world) {
        EntityPlayerMP player = mc.serverPlayer;
        mc.field_71441_e = new WorldClient(world);
        EntityPlayerSP client = new EntityPlayerSP(mc.field_71441_e);
        client.field_184630_bs = player.field_184630_bs;
        client.func_71033_a(GameType.CREATIVE);
        client.func_70012_b(player.field_70165_t, player.field_70163_u, player.field_70161_v, player.field_70177_z, player.field_70125_A);
        player.connection.client = mc.field_71439_g = client;
        mc.field_71441_e.func_72838_d(client);
    }

    /** Moves the player to another dimension at the same x/z, on top of the ground there. */
    public static void travel(int dimension) {
        Minecraft mc = Minecraft.func_71410_x();
        EntityPlayerMP player = mc.serverPlayer;
        player.field_70170_p.func_72900_e(player);
        player.isDead = false;
        WorldServer world = mc.server.getWorld(dimension);
        player.func_70012_b(player.field_70165_t, world.func_175726_f(player.getPosition()).func_76611_b((int) Math.floor(player.field_70165_t) & 15, (int) Math.floor(player.field_70161_v) & 15), player.field_70161_v, player.field_70177_z, 0.0F);
        world.func_72838_d(player);
        joinClient(mc, world);
    }

    public static void stopGame() {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.server == null) return;
        mc.server.stop();
        mc.server = null;
        mc.serverPlayer = null;
        mc.field_71441_e = null;
        mc.field_71439_g = null;
    }

    /** Start of part A: loads the mods, starts a world in the given folder (default run/), ticks it, draws a frame and saves. */
    public static void main(String[] args) throws Exception {
        Minecraft mc = start(new File(args.length > 0 ? args[0] : "run"), args.length > 1 ? Long.parseLong(args[1]) : 1L);
        int ticks = args.length > 2 ? Integer.parseInt(args[2]) : 20;
        for (int i = 0; i < ticks; i++) mc.runTick();
        mc.renderFrame(0.5F);
        WorldServer overworld = mc.server.getWorld(0);
        System.out.println("[Game] Ticked " + ticks + " times: world time " + overworld.func_82737_E() + ", " + overworld.func_72863_F().field_73244_f.size() + " chunks loaded, "
                + overworld.field_72996_f.size() + " entities, player chat " + mc.serverPlayer.chat + ", " + net.minecraft.client.renderer.GlStateManager.DRAWS.size() + " draws in the last frame");
        stopGame();
        System.out.println("[Game] Saved and stopped");
    }
}
