// Stand-in: Minecraft 1.12.2 client of the integrated game.
package net.minecraft.client;

import com.google.common.util.concurrent.*;
import java.util.*;
import net.minecraft.client.entity.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.color.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.entity.*;
import net.minecraft.entity.player.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraftforge.client.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.*;

public class Minecraft {
	private static Minecraft instance;
	public WorldClient field_71441_e;
	public EntityPlayerSP field_71439_g;
	public final ParticleManager field_71452_i = new ParticleManager();
	public final ItemColors itemColors = new ItemColors();
	private final TextureManager textureManager = new TextureManager();
	private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher();
	private final BlockColors blockColors = new BlockColors();
	private final RenderManager renderManager = new RenderManager(textureManager);
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	public float renderPartialTicks;
	public MinecraftServer server;
	public EntityPlayerMP serverPlayer;

	public Minecraft() { instance = this; }

	public static Minecraft func_71410_x() { return instance; }
	public TextureManager func_110434_K() { return textureManager; }
	public BlockRendererDispatcher func_175602_ab() { return blockRenderer; }
	public BlockColors func_184125_al() { return blockColors; }
	public RenderManager func_175598_ae() { return renderManager; }
	/**
	 * Always the client player; Minecraft returns a separately settable render view entity.
	 */
	public Entity func_175606_aa() { return field_71439_g; }
	public float func_184121_ak() { return renderPartialTicks; }

	/**
	 * Always queues the task for the next runClientTick and returns an already completed future;
	 * Minecraft runs it at once when called on its own thread.
	 */
	public ListenableFuture<Object> func_152344_a(Runnable task) {
		tasks.add(task);
		return Futures.immediateFuture(null);
	}

	/** One game tick: the server, then the client. */
	public void runTick() {
		server.tick();
		runClientTick();
	}

	/** Client side of a tick: scheduled tasks, client world entities, the player mirrored from the server, particles. */
	public void runClientTick() {
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
		if (field_71441_e == null) return;
		field_71441_e.func_72912_H().func_82572_b(serverPlayer.field_70170_p.func_82737_E());
		field_71441_e.tick();
		EntityPlayerSP p = field_71439_g;
		p.func_70080_a(serverPlayer.field_70165_t, serverPlayer.field_70163_u, serverPlayer.field_70161_v, serverPlayer.field_70177_z, serverPlayer.field_70125_A);
		p.func_70095_a(serverPlayer.func_70093_af());
		p.capabilities.field_75098_d = p.capabilities.isCreativeMode = serverPlayer.capabilities.isCreativeMode;
		p.capabilities.isFlying = serverPlayer.capabilities.isFlying;
		field_71452_i.func_78868_a();
	}

	/** One frame: sky, entities, particles, weather, then RenderWorldLastEvent; the GL record starts afresh. */
	public void renderFrame(float partialTicks) {
		renderPartialTicks = partialTicks;
		GlStateManager.reset();
		Entity camera = func_175606_aa();
		renderManager.field_78725_b = camera.field_70142_S + (camera.field_70165_t - camera.field_70142_S) * partialTicks;
		renderManager.field_78726_c = camera.field_70137_T + (camera.field_70163_u - camera.field_70137_T) * partialTicks;
		renderManager.field_78723_d = camera.field_70136_U + (camera.field_70161_v - camera.field_70136_U) * partialTicks;
		Vec3d fog = field_71441_e.provider.func_76562_b(field_71441_e.provider.func_76563_a(field_71441_e.func_82737_E(), partialTicks), partialTicks);
		GlStateManager.fogColor = new float[]{(float) fog.field_72450_a, (float) fog.field_72448_b, (float) fog.field_72449_c};
		IRenderHandler sky = field_71441_e.provider.getSkyRenderer();
		if (sky != null) sky.render(partialTicks, field_71441_e, this);
		for (Entity entity : new ArrayList<>(field_71441_e.field_72996_f)) renderManager.func_188388_a(entity, partialTicks, false);
		field_71452_i.func_78874_a(camera, partialTicks);
		IRenderHandler weather = field_71441_e.provider.getWeatherRenderer();
		if (weather != null) weather.render(partialTicks, field_71441_e, this);
		MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(partialTicks));
	}
}
