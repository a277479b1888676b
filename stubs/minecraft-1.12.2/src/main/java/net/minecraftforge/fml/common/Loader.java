// Stand-in: FML 1.12.2 mod loader and the integrated game it starts.
package net.minecraftforge.fml.common;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarFile;
import java.util.stream.*;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Bootstrap;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.*;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.event.*;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;

/**
 * Test API: start(dir, seed) loads the mods once per JVM and starts a game (server worlds, client world, one
 * creative player); Minecraft.runTick() ticks it, renderFrame(partialTicks) draws a frame; travel(dim) moves the
 * player; stopGame() saves and stops.
 */
public class Loader {
	private static final Map<String, Object> MODS = new LinkedHashMap<>();
	private static final Map<String, IModGuiFactory> GUI_FACTORIES = new HashMap<>();

	public static boolean isModLoaded(String modid) { return MODS.containsKey(modid); }
	public static IModGuiFactory getGuiFactory(String modid) { return GUI_FACTORIES.get(modid); }
	private static void log(String message) { System.out.println("[Loader] " + message); }

	public static Minecraft start(File gameDir, long seed) throws Exception {
		loadMods(new File(gameDir, "config"));
		return startGame(new File(gameDir, "saves/world"), seed);
	}

	/** Reads mcmod.info, builds each @Mod with its proxies, registers its subscribers and runs its lifecycle. */
	private static synchronized void loadMods(File configDir) throws Exception {
		if (!MODS.isEmpty()) return;
		Bootstrap.func_151354_b();
		Minecraft mc = new Minecraft();
		List<Class<?>> classes = scan();
		for (URL url : Collections.list(Loader.class.getClassLoader().getResources("mcmod.info"))) {
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				for (JsonElement info : JsonParser.parseReader(reader).getAsJsonArray()) {
					String modid = info.getAsJsonObject().get("modid").getAsString();
					Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).modid().equals(modid)).findFirst()
							.orElseThrow(() -> new IllegalStateException("No @Mod class for " + modid));
					log("Found mod " + modid + " " + info.getAsJsonObject().get("version").getAsString() + ": " + modClass.getName());
					// Always the client-side class; FML picks serverSide on a dedicated server.
					for (Field f : modClass.getDeclaredFields())
						if (f.isAnnotationPresent(SidedProxy.class)) f.set(null, Class.forName(f.getAnnotation(SidedProxy.class).clientSide()).getConstructor().newInstance());
					Object mod = modClass.getConstructor().newInstance();
					for (Field f : modClass.getDeclaredFields()) if (f.isAnnotationPresent(Mod.Instance.class)) f.set(null, mod);
					List<String> subscribers = new ArrayList<>();
					for (Class<?> c : classes) {
						Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
						// Sides are not checked; FML skips subscribers not meant for the running
						// side.
						if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modid))) {
							MinecraftForge.EVENT_BUS.register(c);
							subscribers.add(c.getSimpleName());
						}
					}
					log("Registered @Mod.EventBusSubscriber classes: " + subscribers);
					String gui = modClass.getAnnotation(Mod.class).guiFactory();
					if (!gui.isEmpty()) GUI_FACTORIES.put(modid, (IModGuiFactory) Class.forName(gui).getConstructor().newInstance());
					MODS.put(modid, mod);
				}
			}
		}
		for (String modid : MODS.keySet()) fire(modid, new FMLPreInitializationEvent(configDir, modid));
		MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		RenderingRegistry.loadEntityRenderers(mc.func_175598_ae());
		ModelLoader.bake();
		MinecraftForge.EVENT_BUS.post(new ColorHandlerEvent.Item(mc.itemColors));
		MinecraftForge.EVENT_BUS.post(new ModelBakeEvent(ModelLoader.BAKED));
		for (String modid : MODS.keySet()) fire(modid, new FMLInitializationEvent());
		for (String modid : MODS.keySet()) {
			CraftingHelper.loadFactories(modid);
			I18n.load(modid);
			fire(modid, new FMLPostInitializationEvent());
			report(modid);
		}
	}

	private static void fire(String modid, Object event) throws Exception {
		Object mod = MODS.get(modid);
		for (Method m : mod.getClass().getMethods())
			if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0] == event.getClass()) m.invoke(mod, event);
	}

	private static void report(String modid) {
		log(modid + " blocks: " + names(Block.field_149771_c.func_148742_b(), modid));
		log(modid + " items: " + names(Item.field_150901_e.func_148742_b(), modid));
		log(modid + " entities: " + names(EntityList.KEYS.values(), modid));
		NetworkRegistry.INSTANCE.channels.values().forEach(c -> log("channel " + c.channel + ": " + c.getMessageCount() + " messages"));
		log("world generators: " + GameRegistry.getWorldGenerators().stream().map(g -> g.getClass().getSimpleName()).collect(Collectors.toList()));
		log("dimensions: " + Stream.of(DimensionManager.getStaticDimensionIDs()).map(id -> id + "=" + DimensionManager.getProviderType(id).func_186065_b()).collect(Collectors.toList()));
		log("recipe factories: " + CraftingHelper.RECIPES.keySet() + ", conditions: " + CraftingHelper.CONDITIONS.keySet());
	}

	private static String names(Collection<ResourceLocation> keys, String modid) {
		List<String> names = keys.stream().filter(k -> k.getNamespace().equals(modid)).map(ResourceLocation::getPath).sorted().collect(Collectors.toList());
		return names.size() + " " + names;
	}

	/** Classes in every classpath folder but the host's own, and in jars holding an mcmod.info. */
	private static List<Class<?>> scan() throws Exception {
		ClassLoader loader = Loader.class.getClassLoader();
		Path host = Paths.get(Loader.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<String> names = new ArrayList<>();
		for (URL url : Collections.list(loader.getResources(""))) {
			Path root = "file".equals(url.getProtocol()) ? Paths.get(url.toURI()) : host;
			if (!root.equals(host)) try (Stream<Path> files = Files.walk(root)) { files.forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '/'))); }
		}
		for (URL url : Collections.list(loader.getResources("mcmod.info")))
			if ("jar".equals(url.getProtocol())) try (JarFile jar = new JarFile(new File(new URL(url.getPath().substring(0, url.getPath().indexOf("!/"))).toURI()))) { jar.stream().forEach(e -> names.add(e.getName())); }
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names) {
			try {
				if (name.endsWith(".class") && !name.contains("-")) classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
			} catch (Throwable ignored) {
				// not loadable here, e.g. a test class of another module
			}
		}
		return classes;
	}

	/** Starts a game on the save folder: every registered dimension, one creative player at the origin, logged in. */
	public static Minecraft startGame(File saveDir, long seed) {
		Minecraft mc = Minecraft.func_71410_x();
		stopGame();
		mc.server = new MinecraftServer(saveDir, seed);
		for (int dim : DimensionManager.getStaticDimensionIDs()) mc.server.getWorld(dim);
		WorldServer overworld = mc.server.getWorld(0);
		EntityPlayerMP player = mc.serverPlayer = new EntityPlayerMP(overworld);
		player.func_71033_a(GameType.CREATIVE);
		player.func_70012_b(0.5D, overworld.func_72964_e(0, 0).func_76611_b(0, 0), 0.5D, 0.0F, 0.0F);
		overworld.func_72838_d(player);
		joinClient(mc, overworld);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		System.out.println("[Game] Started " + saveDir + " (seed " + seed + "), dimensions " + mc.server.getWorlds().stream().map(w -> w.provider.getDimension()).collect(Collectors.toList()) + ", player at " + player.getPosition());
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
		player.func_184811_cZ().client = client.func_184811_cZ();
		mc.field_71441_e.func_72838_d(client);
	}

	/** Moves the player to another dimension at the same x/z, on top of the ground there. */
	public static void travel(int dimension) {
		Minecraft mc = Minecraft.func_71410_x();
		EntityPlayerMP player = mc.serverPlayer;
		player.field_70170_p.func_72900_e(player);
		player.isDead = false;
		WorldServer world = mc.server.getWorld(dimension);
		int y = world.func_175726_f(player.getPosition()).func_76611_b((int) Math.floor(player.field_70165_t) & 15, (int) Math.floor(player.field_70161_v) & 15);
		player.func_70012_b(player.field_70165_t, y, player.field_70161_v, player.field_70177_z, 0.0F);
		world.func_72838_d(player);
		joinClient(mc, world);
	}

	public static void stopGame() {
		Minecraft mc = Minecraft.func_71410_x();
		if (mc.server != null) mc.server.stop();
		mc.server = null;
		mc.serverPlayer = null;
		mc.field_71441_e = null;
		mc.field_71439_g = null;
	}

	/** Start of part A: args [game dir (run), seed (1), ticks (20)]; loads the mods, plays the ticks, draws a frame, saves. */
	public static void main(String[] args) throws Exception {
		Minecraft mc = start(new File(args.length > 0 ? args[0] : "run"), args.length > 1 ? Long.parseLong(args[1]) : 1L);
		int ticks = args.length > 2 ? Integer.parseInt(args[2]) : 20;
		for (int i = 0; i < ticks; i++) mc.runTick();
		mc.renderFrame(0.5F);
		WorldServer overworld = mc.server.getWorld(0);
		System.out.println("[Game] Ticked " + ticks + " times: " + overworld.func_72863_F().field_73244_f.size() + " chunks loaded, " + overworld.field_72996_f.size() + " entities, "
				+ GlStateManager.DRAWS.size() + " draws in a frame; saved and stopped");
		stopGame();
	}
}
