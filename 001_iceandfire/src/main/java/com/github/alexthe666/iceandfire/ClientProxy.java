/*
 * Client-side setup. An event subscriber gives every item in the mod's namespace its inventory
 * model. preInit binds renderers to the two dragon charge entities and the fishing salmon, and
 * init swaps the model inside each player renderer for one that poses a held tide trident. The two
 * dreadlands render handlers are built once per proxy instance and handed out by index through
 * getDreadlandsRender; the common proxy answers that call with null.
 */
package com.github.alexthe666.iceandfire;

import com.github.alexthe666.iceandfire.client.TridentPose;
import com.github.alexthe666.iceandfire.client.entity.EntityFishingSalmon;
import com.github.alexthe666.iceandfire.client.render.FishingRippleRenderer;
import com.github.alexthe666.iceandfire.client.render.RenderDreadlandsSky;
import com.github.alexthe666.iceandfire.client.render.RenderDreadlandsWeather;
import com.github.alexthe666.iceandfire.client.render.entity.RenderDragonFireCharge;
import com.github.alexthe666.iceandfire.entity.EntityDragonFireCharge;
import com.github.alexthe666.iceandfire.entity.EntityDragonIceCharge;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.block.model.ModelBakery;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(modid = IceAndFire.MODID, value = Side.CLIENT)
public class ClientProxy extends CommonProxy {
    /**
     * Index 0 is the sky handler and index 1 the weather handler, so the order here is what
     * getDreadlandsRender's index selects.
     */
    private final IRenderHandler[] dreadlandsRenders = {new RenderDreadlandsSky(), new RenderDreadlandsWeather()};

    /**
     * This is static so the class-level event subscription can call it without a proxy instance.
     * Only metadata 0 is mapped, so each mod item gets one inventory model named after its
     * registry name, e.g. iceandfire:ash#inventory.
     */
    @SubscribeEvent
    public static void registerModels(ModelRegistryEvent event) {
        for (Item item : ForgeRegistries.ITEMS.getValuesCollection()) {
            if (IceAndFire.MODID.equals(item.getRegistryName().getNamespace())) {
                ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
            }
        }
        // The tide trident's in-hand model is baked beside its icon.
        ModelBakery.registerItemVariants(IafItemRegistry.tide_trident, new ResourceLocation(IceAndFire.MODID, "tide_trident_in_hand"));
    }

    @Override
    public void preInit() {
        // Fire and ice charges share one renderer class; the boolean is true for the fire charge
        // and false for the ice one.
        RenderingRegistry.registerEntityRenderingHandler(EntityDragonFireCharge.class, manager -> new RenderDragonFireCharge(manager, true));
        RenderingRegistry.registerEntityRenderingHandler(EntityDragonIceCharge.class, manager -> new RenderDragonFireCharge(manager, false));
        RenderingRegistry.registerEntityRenderingHandler(EntityFishingSalmon.class, FishingRippleRenderer::new);
    }

    @Override
    public void init() {
        // Player models pose the arm holding a tide trident in use after their own arm swing.
        for (RenderPlayer render : Minecraft.func_71410_x().func_175598_ae().func_178636_l().values()) {
            // Each player renderer gets its own anonymous model, and the helper sets whichever of
            // the two listed field names exists.
            ObfuscationReflectionHelper.setPrivateValue(RenderLivingBase.class, render, new ModelPlayer(0.0F, false) {
                @Override
                public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
                    // The normal rotations run first so TridentPose.apply can overwrite the arm
                    // angles they set. Swapping these two lines would let the swing undo the
                    // trident pose.
                    super.func_78087_a(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
                    TridentPose.apply(this, entity);
                }
            }, "field_77045_g", "mainModel");
        }
    }

    @Override
    public Object getDreadlandsRender(int renderType) {
        // Only 0 and 1 are valid; any other value throws ArrayIndexOutOfBoundsException.
        return dreadlandsRenders[renderType];
    }
}
