package com.github.alexthe666.iceandfire.client.render;

import com.github.alexthe666.iceandfire.IceAndFire;

import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.opengl.GL11;

/**
 * Crash-safety net for custom renderers. A render-side failure must not kill the client:
 * renderers report it here, which restores GL state and switches to fallback rendering for
 * the rest of the session.
 */
public final class SafeRender {
    /**
     * This is never reset, so after one failure the fallback lasts for the whole session.
     */
    private static boolean failed = false;

    private SafeRender() {}

    /** True once anything has failed (sticky for the session) or the config enabled safe rendering. */
    public static boolean isFallback() {
        // The config is read on every call, so enabling safe rendering takes effect without any
        // failure.
        return failed || IceAndFire.CONFIG.safeStoneIceRender;
    }

    /** Restores GL state, then logs once and flips to fallback for the rest of the session. */
    public static void reportFailure(String what, Throwable t) {
        // State is restored on every report, not just the first. Only the log message and the flag
        // are limited to once.
        restoreState();
        if (!failed) {
            failed = true;
            IceAndFire.logger.error("Ice and Fire: " + what + " rendering failed, switching to safe fallback rendering.", t);
        }
    }

    /** Resets texture matrix and common GL state, so a mid-render exception can't leak state. */
    public static void restoreState() {
        try {
            // The texture matrix is reset to identity, then the mode returns to modelview so later
            // matrix calls affect the modelview matrix.
            GlStateManager.func_179128_n(GL11.GL_TEXTURE);
            GlStateManager.func_179096_D();
            GlStateManager.func_179128_n(GL11.GL_MODELVIEW);
            GlStateManager.func_179098_w();
            GlStateManager.func_179084_k();
            GlStateManager.func_179129_p();
            GlStateManager.func_179141_d();
            GlStateManager.func_179133_A();
            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
        } catch (Throwable ignored) {
            // restoring state must never throw
        }
    }
}
