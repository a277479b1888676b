/*
 * Spawns short lightning arcs into one shared LightningRender, capped per world tick, and draws
 * them after the world has rendered. arc() resets a per-tick counter when the world time changes,
 * drops calls past the cap, records the time of the last accepted arc and hands a new bolt to
 * RENDER. onRenderWorldLast skips drawing once more than 120 time units have passed since that
 * arc. Otherwise it shifts the matrix by the negated, interpolated camera position so that bolts
 * given in world coordinates draw relative to the viewer.
 */
package com.github.alexthe666.iceandfire.client.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Spawns and renders the small lightning arcs thrown off by dissolving leaf
 * particles through a shared {@link LightningRender}.
 */
@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(modid = "iceandfire", value = Side.CLIENT)
public class LeafLightningRenderer {

    /**
     * Caps the number of arcs spawned per world tick across all dissolving
     * particles.
     */
    private static final int MAX_ARCS_PER_TICK = 40;

    private static final LightningRender RENDER = new LightningRender();

    /**
     * Time of the most recent accepted arc; onRenderWorldLast compares the current time with it to
     * decide whether to draw at all.
     */
    private static long lastArcTime = Long.MIN_VALUE;
    /**
     * The world time that arcsThisTick counts for; when the time changes, the counter starts
     * again.
     */
    private static long countedTime = Long.MIN_VALUE;
    private static int arcsThisTick;

    public static void arc(Vec3d from, Vec3d to) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null) {
            return;
        }
        long now = mc.field_71441_e.func_82737_E();
        if (now != countedTime) {
            countedTime = now;
            arcsThisTick = 0;
        }
        // The count is tested before it is incremented, so with a cap of 40 the first 40 calls in
        // a tick (counts 0 to 39) pass and the 41st sees 40 and returns.
        if (arcsThisTick++ >= MAX_ARCS_PER_TICK) {
            return;
        }
        lastArcTime = now;
        LightningBoltData data = new LightningBoltData(LightningBoltData.BoltRenderInfo.ELECTRICITY, from, to, 5)
                .size(0.025F)
                .lifespan(3)
                .spawn(LightningBoltData.SpawnFunction.NO_DELAY);
        // A new Object is passed as the first argument on every call, so no two arcs share it.
        RENDER.onUpdate(new Object(), data, 0.0F);
    }

    @SubscribeEvent
    public static void onRenderWorldLast(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        Entity camera = mc.func_175606_aa();
        if (mc.field_71441_e == null || camera == null) {
            return;
        }
        // After 120 time units with no accepted arc, drawing is skipped entirely.
        if (mc.field_71441_e.func_82737_E() - lastArcTime > 120) {
            return;
        }
        float partialTicks = event.getPartialTicks();
        // Camera position interpolated between its previous and current values by partialTicks;
        // the same is done for py and pz.
        double px = camera.field_70142_S + (camera.field_70165_t - camera.field_70142_S) * partialTicks;
        double py = camera.field_70137_T + (camera.field_70163_u - camera.field_70137_T) * partialTicks;
        double pz = camera.field_70136_U + (camera.field_70161_v - camera.field_70136_U) * partialTicks;
        // Push, translate and pop are paired so the camera offset applies only to RENDER.doRender
        // and the outer matrix is restored afterwards.
        GlStateManager.func_179094_E();
        GlStateManager.func_179137_b(-px, -py, -pz);
        RENDER.doRender(partialTicks);
        GlStateManager.func_179121_F();
    }
}
