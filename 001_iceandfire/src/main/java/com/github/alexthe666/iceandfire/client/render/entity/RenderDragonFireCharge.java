/*
 * Draws a dragon charge projectile as a spinning block from the block texture atlas. The `isFire`
 * flag picks the block: fire charges show ash or a vanilla block depending on the entity's `ash`
 * flag, and other charges show dragon ice. The block is lit by the entity's brightness.
 */
package com.github.alexthe666.iceandfire.client.render.entity;

import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import com.github.alexthe666.iceandfire.entity.EntityDragonFireCharge;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.entity.projectile.EntityFireball;
import net.minecraft.init.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class RenderDragonFireCharge extends Render<EntityFireball> {
    public boolean isFire;

    public RenderDragonFireCharge(RenderManager renderManager, boolean isFire) {
        super(renderManager);
        this.isFire = isFire;
    }

    @Override
    protected ResourceLocation func_110775_a(EntityFireball fireball) {
        return TextureMap.field_110575_b;
    }

    @Override
    public void func_76986_a(EntityFireball fireball, double x, double y, double z, float entityYaw, float partialTicks) {
        BlockRendererDispatcher blockrendererdispatcher = Minecraft.func_71410_x().func_175602_ab();
        GL11.glPushMatrix();
        GL11.glTranslated(x, y, z);
        this.func_180548_c(fireball);
        // Spins about the (1,1,1) diagonal by 7 degrees per tick existed. For example, at tick 10
        // the angle is 70 degrees.
        GlStateManager.func_179114_b(fireball.field_70173_aa * 7, 1.0F, 1.0F, 1.0F);
        // Shifts the block's corner so the block sits near the rotation point rather than spinning
        // around its corner.
        GlStateManager.func_179109_b(-0.5F, 0.0F, 0.5F);
        // When `isFire` is true, the entity is cast to `EntityDragonFireCharge`. A fire renderer
        // must therefore only be given that entity type.
        blockrendererdispatcher.func_175016_a(isFire ? ((EntityDragonFireCharge) fireball).ash ? IafBlockRegistry.ash.func_176223_P() : Blocks.field_189877_df.func_176223_P() : IafBlockRegistry.dragon_ice.func_176223_P(), fireball.func_70013_c());
        GlStateManager.func_179109_b(-1.0F, 0.0F, 1.0F);
        GL11.glPopMatrix();
    }

}
