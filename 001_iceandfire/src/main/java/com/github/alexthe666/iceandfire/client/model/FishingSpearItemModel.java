/*
 * Wraps the baked inventory model of iceandfire:fishing_spear so the spear held in first person
 * pulls back while charging and lunges forward after release. bake swaps the registered model for
 * a wrapper at rest; each handleItemState call builds a fresh wrapper whose offset and pull come
 * from the holder's use time or item cooldown, and handlePerspective turns those two numbers into
 * an extra matrix. Every other IBakedModel method forwards to the wrapped model.
 */
package com.github.alexthe666.iceandfire.client.model;

import com.github.alexthe666.iceandfire.item.ItemFishingSpear;

import java.util.Collections;
import java.util.List;

import javax.vecmath.Matrix4f;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = "iceandfire", value = Side.CLIENT)
public final class FishingSpearItemModel implements IBakedModel {

    private final IBakedModel model;
    // First person translation along the depth axis and pitch amount of the spear.
    private final float offset;
    /**
     * pull stays within 0 to 1; offset rises to 0.22 while charging and swings between 0.22 and
     * -0.65 after release.
     */
    private final float pull;

    private FishingSpearItemModel(IBakedModel model, float offset, float pull) {
        this.model = model;
        this.offset = offset;
        this.pull = pull;
    }

    @SubscribeEvent
    public static void bake(ModelBakeEvent event) {
        ModelResourceLocation location = new ModelResourceLocation("iceandfire:fishing_spear", "inventory");
        IBakedModel model = event.getModelRegistry().func_82594_a(location);
        // Without a model at that location nothing is replaced.
        if (model != null) {
            event.getModelRegistry().func_82595_a(location, new FishingSpearItemModel(model, 0F, 0F));
        }
    }

    @Override
    public Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType type) {
        Pair<? extends IBakedModel, Matrix4f> perspective = this.model.handlePerspective(type);
        // Third person, GUI and other views get the wrapped model's transform unchanged.
        if (type != ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND && type != ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND) {
            return perspective;
        }
        Matrix4f recoil = new Matrix4f();
        // With pull 1 the spear pitches by -8 degrees and drops 0.04 on y through m13, with pull
        // 0.5 by -4 degrees and 0.02; m23 applies offset on z.
        recoil.rotX((float) Math.toRadians(-8F * this.pull));
        recoil.m13 = -0.04F * this.pull;
        recoil.m23 = this.offset;
        if (perspective.getRight() != null) {
            // recoil becomes recoil times the original, so the wrapped model's perspective
            // transform applies to the vertices first and the recoil on top; with no original
            // matrix the recoil is used alone.
            recoil.mul(perspective.getRight());
        }
        return Pair.of(perspective.getLeft(), recoil);
    }

    /** Smoothstep of the value clamped to [0, 1]. */
    private static float smooth(float t) {
        t = MathHelper.func_76131_a(t, 0F, 1F);
        // Example: t 0.5 gives 0.5 and t 0.25 gives 0.15625; the curve meets 0 and 1 with zero
        // slope.
        return t * t * (3F - 2F * t);
    }

    @Override
    public ItemOverrideList func_188617_f() {
        return new ItemOverrideList(Collections.emptyList()) {
            @Override
            public IBakedModel handleItemState(IBakedModel original, ItemStack stack, World world, EntityLivingBase entity) {
                // The wrapped model's own overrides are resolved first, so the animation applies
                // to whichever model they choose.
                IBakedModel resolved = FishingSpearItemModel.this.model.func_188617_f().handleItemState(FishingSpearItemModel.this.model, stack, world, entity);
                float offset = 0F;
                float pull = 0F;
                float partialTicks = Minecraft.func_71410_x().func_184121_ak();
                // Charging counts only when the entity's active stack is this very stack instance.
                if (entity != null && entity.func_184587_cr() && entity.func_184607_cu() == stack) {
                    // Example: if use ticks plus partialTicks reach half of CHARGE_TICKS, pull is
                    // smooth(0.5) = 0.5 and offset 0.11; from CHARGE_TICKS on they clamp at 1 and
                    // 0.22.
                    float charge = (entity.func_184612_cw() + partialTicks) / ItemFishingSpear.CHARGE_TICKS;
                    pull = smooth(charge);
                    offset = 0.22F * pull;
                } else if (entity instanceof EntityPlayer) {
                    float cooldown = ((EntityPlayer) entity).func_184811_cZ().func_185143_a(stack.func_77973_b(), partialTicks);
                    if (cooldown > 0F) {
                        // elapsed counts up from 0 as the returned cooldown fraction falls from 1.
                        float elapsed = (1F - cooldown) * ItemFishingSpear.COOLDOWN_TICKS;
                        // Thrust forward quickly, then ease back.
                        if (elapsed < 3F) {
                            float advance = smooth(elapsed / 3F);
                            // Over the first 3 ticks offset runs from 0.22 to -0.65 and pull from
                            // 1 to 0; e.g. elapsed 1.5 gives advance 0.5, offset -0.215, pull 0.5.
                            offset = 0.22F - 0.87F * advance;
                            pull = 1F - advance;
                        } else if (elapsed < 8F) {
                            // From 3 to 8 ticks offset eases from -0.65 back to 0 with no pull;
                            // e.g. elapsed 5.5 gives -0.325. After 8 both stay 0.
                            offset = -0.65F * (1F - smooth((elapsed - 3F) / 5F));
                        }
                    }
                }
                return new FishingSpearItemModel(resolved, offset, pull);
            }
        };
    }

    @Override
    public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) {
        return this.model.func_188616_a(state, side, rand);
    }

    @Override
    public boolean func_177555_b() {
        return this.model.func_177555_b();
    }

    @Override
    public boolean func_177556_c() {
        return this.model.func_177556_c();
    }

    @Override
    public boolean func_188618_c() {
        return this.model.func_188618_c();
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        return this.model.func_177554_e();
    }

    @Override
    public ItemCameraTransforms func_177552_f() {
        return this.model.func_177552_f();
    }
}
