/*
 * Builds a small fish model out of box parts on a 32x32 texture and animates it while drawing. The
 * constructor lays out the parts once, hanging the dorsal fins and tail on the body sections so
 * they move with them. Each `draw` call sets the rear section's swing from the time value, then
 * renders every top-level part inside a pushed matrix.
 */
package com.github.alexthe666.iceandfire.client.render;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;

/**
 * Minimal swimming fish drawn by {@link FishingRippleRenderer}: a two-part body with
 * dorsal fins, a tail on the rear part, a head and two side fins on a 32x32 texture.
 */
final class FishModel extends ModelBase {
    /**
     * Applied to every part in `draw`; this scale is what sizes the whole fish.
     */
    private static final float SCALE = 0.043F;

    private final ModelRenderer front;
    private final ModelRenderer rear;
    private final ModelRenderer head;
    private final ModelRenderer leftFin;
    private final ModelRenderer rightFin;

    FishModel() {
        this.field_78090_t = 32;
        this.field_78089_u = 32;

        // Both body sections are 8 units long along Z and sit end to end: front spans -7.2 to 0.8
        // and rear 0.8 to 8.8. The head (box -3 to 0 from -7.2) continues forward from the front's
        // start.
        this.front = part(0, 0, 0.0F, 0.0F, -7.2F);
        this.front.func_78789_a(-1.5F, -2.5F, 0.0F, 3, 5, 8);
        ModelRenderer frontDorsal = part(2, 1, 0.0F, -4.5F, 5.0F);
        frontDorsal.func_78789_a(0.0F, 0.0F, 0.0F, 0, 2, 3);
        this.front.func_78792_a(frontDorsal);

        this.rear = part(0, 13, 0.0F, 0.0F, 0.8F);
        this.rear.func_78789_a(-1.5F, -2.5F, 0.0F, 3, 5, 8);
        ModelRenderer rearDorsal = part(0, 2, 0.0F, -4.5F, -1.0F);
        rearDorsal.func_78789_a(0.0F, 0.0F, 0.0F, 0, 2, 4);
        this.rear.func_78792_a(rearDorsal);
        // The tail is a child of the rear section, so it follows the rear section's swing set in
        // `draw`.
        ModelRenderer tail = part(20, 10, 0.0F, 0.0F, 8.0F);
        tail.func_78789_a(0.0F, -2.5F, 0.0F, 0, 5, 6);
        this.rear.func_78792_a(tail);

        this.head = part(22, 0, 0.0F, 0.0F, -7.2F);
        this.head.func_78789_a(-1.0F, -2.0F, -3.0F, 2, 4, 3);

        // The fins are flat boxes with zero height, tilted ±0.785 rad (45°) about Z so they slope
        // down and outwards.
        this.rightFin = part(-4, 0, -1.5F, 1.5F, -7.2F);
        this.rightFin.func_78789_a(-2.0F, 0.0F, 0.0F, 2, 0, 2);
        this.rightFin.field_78808_h = -0.7853982F;
        this.leftFin = part(0, 0, 1.5F, 1.5F, -7.2F);
        this.leftFin.func_78789_a(0.0F, 0.0F, 0.0F, 2, 0, 2);
        this.leftFin.field_78808_h = 0.7853982F;
    }

    private ModelRenderer part(int u, int v, float x, float y, float z) {
        ModelRenderer part = new ModelRenderer(this, u, v);
        part.func_78793_a(x, y, z);
        return part;
    }

    /** Renders the fish at the origin facing +Z; the caller positions and rotates it. */
    void draw(double time) {
        // Only the rear section swings, by ±0.25 rad, about every 10.5 ticks (2π/0.6). Its dorsal
        // fin and tail move with it.
        this.rear.field_78796_g = (float) (Math.sin(time * 0.6) * 0.25);
        GlStateManager.func_179094_E();
        try {
            // Vertical bob of ±0.012 that repeats about every 28.6 ticks (2π/0.22). The finally
            // block pops this matrix even if rendering throws.
            GlStateManager.func_179137_b(0.0D, Math.sin(time * 0.22) * 0.012D, 0.0D);
            GlStateManager.func_179114_b(180.0F, 1.0F, 0.0F, 0.0F); // model nose -Z -> +Z
            this.front.func_78785_a(SCALE);
            this.rear.func_78785_a(SCALE);
            this.head.func_78785_a(SCALE);
            this.leftFin.func_78785_a(SCALE);
            this.rightFin.func_78785_a(SCALE);
        } finally {
            GlStateManager.func_179121_F();
        }
    }
}
