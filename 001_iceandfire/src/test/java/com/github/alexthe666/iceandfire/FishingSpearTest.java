/*
 * Drives the fishing spear in one shared game: setup digs a pool of still water next to the server
 * player, who is put in survival mode. Each test holds or uses the spear, ticks the game, and
 * checks the client salmon entity, the spear's model transforms, spawned items, stats, sounds and
 * cooldowns. holdSpearUntilSalmon empties the hand for one tick, gives a fresh spear, and ticks
 * until a client salmon exists. The world, pool and player carry over between tests, and stop ends
 * the game after the last one.
 */
package com.github.alexthe666.iceandfire;

import static net.minecraft.client.renderer.block.model.ItemCameraTransforms.TransformType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.client.entity.EntityFishingSalmon;
import com.github.alexthe666.iceandfire.item.*;

import java.io.File;
import java.util.Random;

import javax.vecmath.Matrix4f;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms.TransformType;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.*;
import net.minecraft.init.*;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Loader;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** Fishing ripples, client salmon, the spear's charge and release, its model. */
class FishingSpearTest {
    static Minecraft mc;
    static WorldServer world;
    static EntityPlayerMP player;

    @BeforeAll
    static void start(@TempDir File dir) throws Exception {
        mc = Loader.start(dir, 1L);
        world = mc.server.getWorld(0);
        player = mc.serverPlayer;
        player.func_71033_a(GameType.SURVIVAL);
        // A pool three deep by the player (feet at y 65)
        for (int y = 62; y < 68; y++) for (int x = 1; x < 4; x++) for (int z = -2; z < 3; z++) set(new BlockPos(x, y, z), (y < 65 ? Blocks.field_150355_j : Blocks.field_150350_a).func_176223_P());
    }

    @AfterAll
    static void stop() {
        Loader.stopGame();
    }

    static void set(BlockPos pos, IBlockState state) {
        world.func_180501_a(pos, state, 2);
    }

    static EntityFishingSalmon salmon() {
        // First salmon in the client world's loaded entities, or null when there is none.
        return (EntityFishingSalmon) mc.field_71441_e.field_72996_f.stream().filter(e -> e instanceof EntityFishingSalmon).findFirst().orElse(null);
    }

    static EntityFishingSalmon holdSpearUntilSalmon() {
        // One tick with an empty hand, so the spear given next is seen as newly held.
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        mc.runTick();
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(IafItemRegistry.fishing_spear));
        // Gives up after 200 ticks, in which case the result is null.
        for (int i = 0; i < 200 && salmon() == null; i++) mc.runTick();
        return salmon();
    }

    static void aim(EntityPlayer p, double x, double y, double z) {
        Vec3d eye = p.func_174824_e(1.0F);
        double dx = x - eye.field_72450_a, dy = y - eye.field_72448_b, dz = z - eye.field_72449_c;
        // Yaw from atan2(-dx, dz): a target straight along +z gives 0. Pitch is the negated
        // elevation, so a target above gives a negative pitch.
        p.field_70177_z = (float) Math.toDegrees(Math.atan2(-dx, dz));
        p.field_70125_A = (float) -Math.toDegrees(Math.atan2(dy, Math.hypot(dx, dz)));
    }

    /** As the item renderer resolves the model for the client player's stack and view. */
    static Matrix4f transform(IBakedModel model, ItemStack stack, TransformType type) {
        // Takes the matrix half of the perspective pair; it can be null, as the third-person check
        // shows.
        return model.func_188617_f().handleItemState(model, stack, mc.field_71441_e, mc.field_71439_g).handlePerspective(type).getRight();
    }

    @Test
    void spearThrownAtTheRippleCatchesItsFish() {
        var salmon = holdSpearUntilSalmon();
        GlStateManager.reset();
        mc.func_175598_ae().func_188388_a(salmon, 0.5F, false);
        // The salmon draws as eight model-part draws with culling on.
        assertTrue(GlStateManager.DRAWS.size() == 8 && GlStateManager.DRAWS.stream().allMatch(d -> d.source instanceof ModelRenderer) && GlStateManager.cull);
        assertEquals("iceandfire:textures/models/fish/salmon.png", GlStateManager.boundTexture.toString());

        // Both sides charge; 20 of 40 ticks: pull 0.5 tilts 4 degrees, lowers 0.02, moves 0.11.
        var spear = player.func_184614_ca();
        // Use starts on both the server and client copies, so both count the charge.
        spear.func_77957_a(world, player, EnumHand.MAIN_HAND);
        spear.func_77957_a(mc.field_71441_e, mc.field_71439_g, EnumHand.MAIN_HAND);
        for (int i = 0; i < 20; i++) mc.runTick();
        var model = ModelLoader.BAKED.func_82594_a(new ModelResourceLocation("iceandfire:fishing_spear", "inventory"));
        // Partial ticks of 0 read the transform at the tick boundary.
        mc.renderPartialTicks = 0.0F;
        var m = transform(model, spear, FIRST_PERSON_RIGHT_HAND);
        assertEquals(0.11F, m.m23, 1e-6F);
        assertEquals(-0.02F, m.m13, 1e-6F);
        assertEquals((float) Math.sin(Math.toRadians(-4.0D)), m.m21, 1e-6F);
        // Third person gets no matrix from the model.
        assertNull(transform(model, spear, THIRD_PERSON_RIGHT_HAND));
        // Twenty more ticks reach the full 40-tick charge.
        for (int i = 0; i < 20; i++) mc.runTick();
        // Aim at the salmon's x and z at y 65, the water surface.
        aim(player, salmon.field_70165_t, 65.0D, salmon.field_70161_v);
        mc.field_71439_g.func_184597_cx();
        player.func_184597_cx();
        // The caught fish is the entity added last to the server list.
        var fish = (EntityItem) world.field_72996_f.get(world.field_72996_f.size() - 1);
        // Upward speed is (player y + 0.35 − fish y) × 0.085 + 0.32, so the fish is lifted toward
        // the player.
        assertEquals((player.field_70163_u + 0.35D - fish.field_70163_u) * 0.085D + 0.32D, fish.field_70181_x, 1e-9);
        assertEquals(1, spear.func_77952_i());
        assertTrue(world.playedSounds.contains(SoundEvents.field_187737_v));
        mc.runTick();
        // The ripple's salmon is gone one tick after the catch.
        assertTrue(salmon.isDead);
        // Thrust 1.5 ticks in (smoothstep 0.5), ease-back 4.25 ticks in (smoothstep 0.15625).
        mc.renderPartialTicks = 0.5F;
        // 0.22 − 0.87 × 0.5 = −0.215 at the thrust point.
        assertEquals(0.22F - 0.87F * 0.5F, transform(model, spear, FIRST_PERSON_RIGHT_HAND).m23, 1e-5F);
        for (int i = 0; i < 3; i++) mc.runTick();
        mc.renderPartialTicks = 0.25F;
        // −0.65 × (1 − 0.15625) ≈ −0.548 during the ease-back.
        assertEquals(-0.65F * (1.0F - 0.15625F), transform(model, spear, FIRST_PERSON_LEFT_HAND).m23, 1e-5F);
    }

    @Test
    void onlyStillWaterThreeDeepUnderOpenAirIsFishingWater() {
        // x −6 is outside the pool, so each case below only depends on the blocks set here.
        BlockPos pos = new BlockPos(-6, 64, 0);
        IBlockState air = Blocks.field_150350_a.func_176223_P(), water = Blocks.field_150355_j.func_176223_P();
        IBlockState stone = Blocks.field_150348_b.func_176223_P();
        set(pos.func_177984_a(), air);
        set(pos, water);
        set(pos.func_177977_b(), water);
        set(pos.func_177979_c(2), stone);
        // Two blocks of water over stone is too shallow.
        assertFalse(ItemFishingSpear.isFishingWater(world, pos));
        set(pos.func_177979_c(2), water);
        assertTrue(ItemFishingSpear.isFishingWater(world, pos));
        set(pos.func_177984_a(), stone);
        // A solid block above the surface is not open air.
        assertFalse(ItemFishingSpear.isFishingWater(world, pos));
        set(pos.func_177984_a(), air);
        set(pos, water.func_177226_a(BlockLiquid.field_176367_b, 1));
        // Water with level 1 is flowing, not still.
        assertFalse(ItemFishingSpear.isFishingWater(world, pos));
    }

    @Test
    void releaseNeedsFullChargeAndWaterThenRollsAndCoolsDown() {
        var salmon = holdSpearUntilSalmon();
        player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        mc.runTick();
        // No spear holder near: the ripple ends.
        assertTrue(salmon.isDead);
        var fisher = new EntityPlayerMP(world);
        // The extra player stands on the pool's rim looking straight up.
        fisher.func_70012_b(0.5D, 65.0D, 0.5D, 0.0F, -90.0F);
        var item = IafItemRegistry.fishing_spear;
        ItemStack spear = new ItemStack(item);
        int entities = world.field_72996_f.size();
        // Released with a count 40 below 72000 while looking up, and then with 39 below it while
        // aimed at the pool; neither sets a cooldown.
        item.func_77615_a(spear, world, fisher, 72000 - 40);
        aim(fisher, 2.5D, 65.0D, 0.5D);
        item.func_77615_a(spear, world, fisher, 72000 - 39);
        assertFalse(fisher.func_184811_cZ().func_185141_a(item));
        // Seed 1 rolls 2 of 4: no fish, yet the throw counts; seed 4985 rolls 0: a fish.
        world.field_73012_v.setSeed(1L);
        item.func_77615_a(spear, world, fisher, 72000 - 40);
        assertEquals(entities, world.field_72996_f.size());
        assertEquals(1, spear.func_77952_i());
        // The throw is counted in the item's use stat even with no fish.
        assertEquals(1, fisher.stats.get(StatList.func_188057_b(item)));
        for (int i = 0; i < 59; i++) fisher.func_70071_h_();
        // After 59 updates the cooldown still blocks use; the 60th update clears it.
        assertEquals(EnumActionResult.FAIL, item.func_77659_a(world, fisher, EnumHand.MAIN_HAND).func_188397_a());
        fisher.func_70071_h_();
        world.field_73012_v.setSeed(4985L);
        item.func_77615_a(spear, world, fisher, 72000 - 40);
        // The spawned fish is one more entity in the server world.
        assertEquals(entities + 1, world.field_72996_f.size());
    }

    @Test
    void rippleLasts600TicksThenNearbyPlayersWaitTheRespawnDelay() {
        var salmon = holdSpearUntilSalmon();
        // 599 ticks leave the ripple alive; the 600th ends it.
        for (int i = 0; i < 599; i++) mc.runTick();
        assertFalse(salmon.isDead);
        world.field_73012_v.setSeed(3L);
        // A fresh Random with the same seed predicts the respawn delay in 0..60 that the world's
        // random draws.
        int delay = new Random(3L).nextInt(61);
        mc.runTick();
        assertTrue(salmon.isDead);
        // No salmon through delay − 1 ticks; for a delay of 0 or 1 the loop does not run.
        for (int i = 1; i < delay; i++) {
            mc.runTick();
            assertNull(salmon());
        }
        mc.runTick();
        assertNotNull(salmon());
    }

    @Test
    void salmonOfRippleIdTimesOutWithoutUpdates() {
        EntityFishingSalmon.updateTarget(mc.field_71441_e, 1000, 0.0D, 70.0D, 0.0D, false);
        // The client salmon's entity id is Integer.MIN_VALUE plus the ripple id 1000.
        var salmon = mc.field_71441_e.func_73045_a(Integer.MIN_VALUE + 1000);
        // Twelve ticks without an update keep it alive; the thirteenth removes it.
        for (int i = 0; i < 12; i++) mc.runTick();
        assertFalse(salmon.isDead);
        mc.runTick();
        assertTrue(salmon.isDead);
    }
}
