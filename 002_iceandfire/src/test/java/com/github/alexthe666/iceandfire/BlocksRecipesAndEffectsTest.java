/*
 * Checks dragonforge mode, tag smelting, acid, glaciers, dragon digging, spawners, the mausoleum
 * scan and two renderers against one game started once for the class. All tests share its server,
 * levels and player. Several tests change IafConfig fields and set them back at the end, so a
 * failure partway can leave changed config behind for later tests.
 */
package com.github.alexthe666.iceandfire;

import static com.github.alexthe666.iceandfire.block.DragonForgeType.*;
import static com.github.alexthe666.iceandfire.entity.IafEntityRegistry.*;
import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.block.*;
import com.github.alexthe666.iceandfire.client.particle.ParticleDragonGoldFlame;
import com.github.alexthe666.iceandfire.client.render.entity.RenderDragonFireCharge;
import com.github.alexthe666.iceandfire.compat.TerraBlenderCompat;
import com.github.alexthe666.iceandfire.entity.explosion.BlockBreakExplosion;
import com.github.alexthe666.iceandfire.entity.tile.*;
import com.github.alexthe666.iceandfire.message.MessageSyncDragonforgeMode;
import com.github.alexthe666.iceandfire.misc.IafMobEffects;
import com.github.alexthe666.iceandfire.recipe.*;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import io.netty.buffer.Unpooled;

import java.lang.instrument.Instrumentation;
import java.util.*;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.loading.*;
import net.minecraftforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

import terrablender.api.*;

/**
 * Dragonforge mode, tag smelting, acid, glaciers, dread blocks, spawners, the mausoleum scan, gold flames
 * and charge rendering, and the rules they rest on.
 */
class BlocksRecipesAndEffectsTest {
    static final Game game = ForgeLoader.start();
    static final BlockState DREAD = IafBlockRegistry.DREAD_STONE_BRICKS.get().m_49966_();
    static final BlockState AIR = Blocks.f_50016_.m_49966_();
    /**
     * Left open after the tag namespace: callers append the tag path and close the JSON. For
     * example, SMELT + "gems',count:3}..." gives result {tag:'iceandfire:gems',count:3}, and
     * Gson's lenient parser accepts the single quotes and bare keys.
     */
    static final String SMELT = "{type:'iceandfire:smelting_to_tag',ingredient:{item:'iceandfire:dragonbone'},result:{tag:'iceandfire:";

    static TagResultSmeltingRecipe load(String json) {
        ResourceLocation id = new ResourceLocation("iceandfire:test");
        // Every load reuses the id iceandfire:test, so each call replaces the previous recipe. A
        // null return means no recipe was kept, as when its conditions fail.
        game.server.m_129894_().load(id, JsonParser.parseString(json).getAsJsonObject());
        return (TagResultSmeltingRecipe) game.server.m_129894_().m_44043_(id).orElse(null);
    }

    static void bindTag(String tag, String... items) {
        // Binds iceandfire:<tag> to the given item ids in order; with no ids the tag is empty.
        BuiltInRegistries.registry(Registries.f_256913_).bindTag(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("iceandfire", tag)), Arrays.stream(items).map(ResourceLocation::new).toList());
    }

    @Test
    void serverModeHoldsOnTheClientUntilLogoutAndGatesRecipes() {
        game.logout();
        IafConfig.dragonforgeMode = "individual";
        CreativeModeTabs.m_269226_(false);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(game.player));
        IafConfig.dragonforgeMode = "global";
        // The client keeps the individual mode it received at login, even though config now says
        // global.
        assertTrue(individualForges() && worksInCurrentMode(ICE));
        assertTrue(CreativeModeTabs.m_269226_(false));
        game.logout();
        // Logout drops the held mode, so global config applies again.
        assertFalse(individualForges());
        assertTrue(CreativeModeTabs.m_269226_(false));

        String recipe = SMELT + "t'},conditions:[" + DragonforgeModeCondition.Serializer.INSTANCE.getJson(new DragonforgeModeCondition("Individual")) + "]}";
        // The recipe is not kept under global config. Under INDIVIDUAL it loads, so mode names
        // match regardless of case.
        assertNull(load(recipe));
        IafConfig.dragonforgeMode = "INDIVIDUAL";
        assertNotNull(load(recipe));
        // With no mode held after logout, individualForges follows the config.
        assertTrue(individualForges());
        IceAndFire.NETWORK_WRAPPER.send(PacketDistributor.PLAYER.with(() -> game.player), new MessageSyncDragonforgeMode(false));
        // After a sync message carrying false, a null forge type still works but FIRE does not.
        assertTrue(worksInCurrentMode(null) && !worksInCurrentMode(FIRE));
        IafConfig.dragonforgeMode = null;
        setServerMode(null);
        // A null config with no server mode counts as neither individual nor global.
        assertFalse(individualForges() || new DragonforgeModeCondition("global").test(null));
        IafConfig.dragonforgeMode = "global";
    }

    @Test
    void legacyIdsNeverGiveNone() {
        // 0 maps to FIRE and 3 to GOLD; the unknown 7 falls back to FIRE, and NONE shares FIRE's
        // id.
        assertEquals(List.of(FIRE, GOLD, FIRE), List.of(fromLegacyId(0), fromLegacyId(3), fromLegacyId(7)));
        assertEquals(NONE.getLegacyId(), FIRE.getLegacyId());
    }

    @Test
    void tagSmeltingGivesTheFirstTagItemAndSurvivesTheNetwork() {
        bindTag("gems", "iceandfire:witherbone", "iceandfire:sapphire_gem");
        // gems lists witherbone first, so the result is three witherbone rather than sapphire.
        TagResultSmeltingRecipe recipe = load(SMELT + "gems',count:3},group:'g',category:'blocks',experience:0.5,cookingtime:100}");
        ItemStack out = recipe.m_5874_(slot -> ItemStack.f_41583_, null);
        assertEquals("3 iceandfire:witherbone", out.toString());
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        // Writes the recipe to a buffer and reads it back; every field must match the loaded
        // recipe.
        IafRecipeSerializers.SMELTING_TO_TAG.get().m_6178_(buf, recipe);
        TagResultSmeltingRecipe read = IafRecipeSerializers.SMELTING_TO_TAG.get().m_8005_(recipe.m_6423_(), buf);
        assertEquals(List.of("g", CookingBookCategory.BLOCKS, 0.5F, 100, out.toString()), List.of(read.m_6076_(), read.m_245534_(), read.m_43750_(), read.m_43753_(), read.m_8043_(null).toString()));
    }

    @Test
    void tagSmeltingDefaultsAndEmptyTag() {
        bindTag("none");
        TagResultSmeltingRecipe recipe = load(SMELT + "none'}}");
        // With only ingredient and result given, the recipe has an empty group, MISC, no
        // experience and 200 ticks. An empty tag yields an empty stack, and so does a tag never
        // bound.
        assertEquals(List.of("", CookingBookCategory.MISC, 0.0F, 200, true), List.of(recipe.m_6076_(), recipe.m_245534_(), recipe.m_43750_(), recipe.m_43753_(), recipe.m_8043_(null).m_41619_()));
        assertTrue(load(SMELT + "unbound'}}").m_8043_(null).m_41619_());
    }

    @Test
    void acidHurtsOnItsIntervals() {
        List<LivingHurtEvent> hurts = new ArrayList<>();
        MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, LivingHurtEvent.class, hurts::add);
        LivingEntity mob = EntityType.f_20530_.m_20615_(game.level);
        mob.m_6034_(0.5, 64, 12.5);
        game.level.m_7967_(mob);
        float health = mob.m_21223_();
        // Pairs of amplifier and expected acid hits over a 50-tick effect: 0 gives 2, 1 gives 4,
        // and 5 gives 5.
        for (int[] amplifierHits : new int[][]{{0, 2}, {1, 4}, {5, 5}}) {
            hurts.clear();
            mob.m_7292_(new MobEffectInstance(IafMobEffects.ACID.get(), 50, amplifierHits[0]));
            game.tick(50);
            // Counts only hits on this mob of exactly 1.0 damage with the message id
            // iceandfire.acid, since the listener sees every hurt event.
            assertEquals(amplifierHits[1], hurts.stream().filter(e -> e.getEntity() == mob && e.getAmount() == 1.0F && e.getSource().m_19385_().equals("iceandfire.acid")).count());
            // Health is checked only in the first round, amplifier 0, where two hits take exactly
            // 2 health.
            assertTrue(amplifierHits[0] > 0 || mob.m_21223_() == health - 2);
        }
        mob.m_146870_();
    }

    @Test
    void glacierRegionAndSurfaceRulesOnlyWhenGlaciersSpawn() {
        Region glacier = Regions.get(RegionType.OVERWORLD).get(0);
        // The first overworld region is the glacier, weighted by glacierSpawnChance.
        assertEquals(List.of("iceandfire:glacier", IafConfig.glacierSpawnChance), List.of(glacier.getName().toString(), glacier.getWeight()));
        assertNotNull(BuiltInRegistries.registry(Registries.f_256952_).m_246971_(TerraBlenderCompat.GLACIER));
        SurfaceRules.RuleSource rules = SurfaceRuleManager.getRules(SurfaceRuleManager.RuleCategory.OVERWORLD).get("iceandfire");
        // The mod's surface rule is a node whose first argument holds only the GLACIER key.
        assertEquals(List.of(TerraBlenderCompat.GLACIER), ((SurfaceRules.Node) ((SurfaceRules.Node) rules).args().get(0)).args());
        IafConfig.spawnGlaciers = false;
        // Running init again with glaciers off must add no region and leave the same rules object
        // in place.
        TerraBlenderCompat.init();
        IafConfig.spawnGlaciers = true;
        assertEquals(1, Regions.get(RegionType.OVERWORLD).size());
        assertSame(rules, SurfaceRuleManager.getRules(SurfaceRuleManager.RuleCategory.OVERWORLD).get("iceandfire"));
    }

    @Test
    void dragonDigSparesGeneratedDreadBlocksAndLeavesEnhancedVisualsUnloaded() {
        BlockPos generated = new BlockPos(50, 64, 0);
        BlockPos placed = new BlockPos(51, 64, 0);
        // This block is set directly, as generation would set it; the block at placed is put down
        // through the player's item use.
        game.level.m_7731_(generated, DREAD, 3);
        game.player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(DREAD.m_60734_()));
        game.player.m_21205_().m_41661_(new UseOnContext(game.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, placed.m_7495_(), false)));
        BlockBreakExplosion explosion = new BlockBreakExplosion(game.level, FIRE_DRAGON.get().m_20615_(game.level), 50.5, 64.5, 0.5, 2);
        // The first call builds the block list, and the second, with true, breaks what is left in
        // it.
        explosion.m_46061_();
        explosion.m_46075_(true);
        // A size-2 blast centred on the generated block leaves only that block; the player-placed
        // neighbour and the block at the third position become air.
        assertEquals(List.of(DREAD, AIR, AIR), List.of(game.level.m_8055_(generated), game.level.m_8055_(placed), game.level.m_8055_(generated.m_7495_())));
        Instrumentation instrumentation = (Instrumentation) System.getProperties().get("standin.instrumentation");
        // With the compat flag off, no Enhanced Visuals class may have been loaded at all.
        assertTrue(Arrays.stream(instrumentation.getAllLoadedClasses()).noneMatch(c -> c.getName().matches("team\\.creative.*|.*EnhancedVisualsCompat")));
    }

    @Test
    void spawnerSpawnsOnTheServerAndSpinsOnTheClient() {
        BlockPos pos = new BlockPos(3, 64, 3);
        List<TileEntityDreadSpawner> spawners = new ArrayList<>();
        // The same spawner goes into both levels: the server copy spawns, and the client copy only
        // spins.
        for (Level level : List.of(game.level, game.clientLevel)) {
            level.m_7731_(pos, IafBlockRegistry.MONSTER_SPAWNER.get().m_49966_(), 3);
            CompoundTag tag = new CompoundTag();
            // A delay of 5 gives five countdown ticks, so the sixth of the six ticks below spawns.
            tag.m_128405_("Delay", 5);
            tag.m_128359_("SpawnEntity", "iceandfire:snow_villager");
            spawners.add(assertInstanceOf(TileEntityMonsterSpawner.class, level.m_7702_(pos)));
            spawners.get(spawners.size() - 1).m_142466_(tag);
        }
        game.tick(6);
        // A squared distance under 50 covers every spawn spot: at most 4 in x and z and 1 in y
        // from the centre gives 16 + 16 + 1 = 33.
        List<Entity> spawned = game.level.getAllEntities().stream().filter(e -> e.m_6095_() == SNOW_VILLAGER.get() && e.m_20275_(3.5, 64, 3.5) < 50).toList();
        // One round makes four, since the crowd limit of six is never reached.
        assertEquals(4, spawned.size());
        assertTrue(spawners.get(1).spin > 0.0);
        spawned.forEach(Entity::m_146870_);
        game.level.m_7731_(pos, AIR, 3);
        game.clientLevel.m_7731_(pos, AIR, 3);
    }

    /**
     * Sets one block dy above a fixed point and asks whether that point counts as inside a
     * mausoleum. Blocks from earlier calls stay in place.
     */
    static boolean insideAfter(int dy, BlockState state) {
        BlockPos pos = new BlockPos(60, 100, 0);
        game.level.m_7731_(pos.m_7918_(0, dy, 0), state, 3);
        return IDreadBlock.isBlockInsideMausoleum(game.level, pos);
    }

    @Test
    void mausoleumScanReachesNineteenBlocksEachWay() {
        // Placements accumulate. +19 alone is false, +19 with -19 is true, adding +20 is still
        // true, and turning +19 to air leaves -19 and +20, which gives false.
        assertFalse(insideAfter(19, DREAD));
        assertTrue(insideAfter(-19, DREAD));
        assertTrue(insideAfter(20, DREAD));
        assertFalse(insideAfter(19, AIR));
        assertTrue(insideAfter(0, DREAD));
        // The point itself as dread brick counts, but not once PLAYER_PLACED is set on it.
        assertFalse(insideAfter(0, DREAD.m_61124_(BlockDreadBase.PLAYER_PLACED, true)));
    }

    static List<Float> firstUv(float partialTicks) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        // Renders the current particles into a fresh buffer at the given partial tick and returns
        // the first vertex's u and v.
        game.client.f_91061_.m_107336_(buffers, new Camera(), partialTicks);
        return List.of(buffers.vertices.get(0).u(), buffers.vertices.get(0).v());
    }

    @Test
    void goldFlameLivesItsPinnedLifetimeAndClampsItsFrame() {
        // Starts from an empty particle list so that the first vertex belongs to this flame.
        game.client.f_91061_.particles.clear();
        game.client.f_91061_.m_107344_(new ParticleDragonGoldFlame(game.clientLevel, 0.5, 70, 0.5, 0, 0, 0, 1.0F));
        game.tick(10);
        // Ten ticks in, the first corner sits at u 0.25, v 0.75 and is drawn from the gold flame
        // texture.
        assertEquals(List.of(0.25F, 0.75F), firstUv(0.0F));
        assertEquals("iceandfire:textures/particles/gold_dragon_flame.png", RenderSystem.getShaderTexture(0).toString());
        game.tick(10);
        // Half a tick past 20, the frame stays at its last corner, 1, 1, rather than running past
        // it; one tick later the flame is gone.
        assertEquals(List.of(1.0F, 1.0F), firstUv(0.5F));
        game.tick(1);
        assertTrue(game.client.f_91061_.particles.isEmpty());
    }

    @Test
    void chargeRendererTurnsByMotionAndDrawsFireOrIce() {
        Projectile charge = GOLD_DRAGON_CHARGE.get().m_20615_(game.clientLevel);
        // Motion only along +x fixes the turn the renderer takes from it, so the first corner's
        // position below is known.
        charge.m_20334_(1, 0, 0);
        charge.f_19797_ = 25;
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        game.client.m_91290_().m_114384_(charge, 0, 0, 0, 0, 0, new PoseStack(), buffers, 0);
        List<BlockState> blocks = game.client.m_91289_().rendered;
        assertSame(Blocks.f_50450_.m_49966_(), blocks.get(blocks.size() - 1));
        MultiBufferSource.Vertex corner = buffers.vertices.get(0);
        assertArrayEquals(new double[]{-0.5, 0, 0.5}, new double[]{corner.x(), corner.y(), corner.z()}, 1.0E-6);
        // The fire charge renderer built with false draws DRAGON_ICE as its last block.
        new RenderDragonFireCharge(new EntityRendererProvider.Context(game.client.m_91290_(), null), false).m_7392_(charge, 0, 0, new PoseStack(), buffers, 0);
        assertSame(IafBlockRegistry.DRAGON_ICE.get().m_49966_(), blocks.get(blocks.size() - 1));
    }
}
