/*
 * Checks two parts of charge rendering. Three charges added to the client world are ticked and
 * drawn in one frame, each as a spinning block state. SafeRender switches to its fallback either
 * through config or after a reported failure; each report resets the GL matrix state and is logged
 * only once.
 */
package com.github.alexthe666.iceandfire.client.render;

import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import com.github.alexthe666.iceandfire.entity.EntityDragonFireCharge;
import com.github.alexthe666.iceandfire.entity.EntityDragonIceCharge;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraftforge.fml.common.Loader;

import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.opengl.GL11;

/** The charges drawn in a frame; the safe render fallback. */
class RenderDragonFireChargeTest {

    @Test
    void chargesDrawTheirBlockSpinning7DegreesATick(@TempDir File dir) throws Exception {
        var mc = Loader.start(dir, 1L);
        EntityDragonFireCharge ash = new EntityDragonFireCharge(mc.field_71441_e);
        // The ash flag on a fire charge makes it draw the ash block instead of the vanilla block.
        ash.ash = true;
        for (Entity charge : new Entity[] {new EntityDragonFireCharge(mc.field_71441_e), ash, new EntityDragonIceCharge(mc.field_71441_e)})
            mc.field_71441_e.func_73027_a(charge.func_145782_y(), charge);
        for (int tick = 0; tick < 3; tick++) mc.runTick();
        mc.renderFrame(0.5F);
        List<Object> drawn = new ArrayList<>();
        for (var draw : GlStateManager.DRAWS)
            if (draw.source instanceof IBlockState && drawn.add(draw.source)) assertEquals(Math.cos(Math.toRadians(21.0D)), (draw.matrix.m00 + draw.matrix.m11 + draw.matrix.m22 - 1.0D) / 2.0D, 1.0E-6D);
        // Draw order follows the order of the array: fire, ash, ice.
        assertEquals(List.of(Blocks.field_189877_df.func_176223_P(), IafBlockRegistry.ash.func_176223_P(), IafBlockRegistry.dragon_ice.func_176223_P()), drawn);
    }

    @Test
    void safeRenderRestoresStateEachTimeLogsOnce() {
        List<LogEvent> logged = new ArrayList<>();
        // A custom appender collects the mod logger's events so the test can count them.
        AbstractAppender appender = new AbstractAppender("failures", null, null, true, null) {
            @Override public void append(LogEvent event) { logged.add(event); }
        };
        appender.start();
        ((Logger) IceAndFire.logger).addAppender(appender);
        // The config flag alone forces the fallback; clearing it turns the fallback off until a
        // failure is reported.
        IceAndFire.CONFIG.safeStoneIceRender = true;
        assertTrue(SafeRender.isFallback());
        IceAndFire.CONFIG.safeStoneIceRender = false;
        assertFalse(SafeRender.isFallback());
        for (int failure = 0; failure < 2; failure++) {
            GlStateManager.func_179128_n(GL11.GL_TEXTURE);
            // Leaves texture mode active with a translation, so the next step shows that
            // reportFailure resets both.
            GlStateManager.func_179109_b(1.0F, 0.0F, 0.0F);
            SafeRender.reportFailure("statue", new IllegalStateException());
            // After each report, matrix mode is back to modelview and the texture matrix has no
            // translation.
            assertEquals(GL11.GL_MODELVIEW, GlStateManager.matrixMode);
            assertEquals(0.0D, GlStateManager.texture.m03);
        }
        // Two failures give one log entry.
        assertEquals(1, logged.size());
        // A reported failure switches the fallback on even with the config flag off.
        assertTrue(SafeRender.isFallback());
    }
}
