/*
 * Covers snow villagers and snow village generation on one shared game started in @BeforeAll: a
 * villager walks to its job site, trades up through tiers, restocks, saves and renders. Profession
 * values are normalised and job sites are searched with limits. The populate helper forces one
 * chunk in a chosen biome and returns only the structure starts that chunk added, so each
 * generation test uses a separate cell. The config checks, the piece limits and the levelling of a
 * hut that spans two chunks come last.
 */
package com.github.alexthe666.iceandfire.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.alexthe666.iceandfire.IafConfig;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.github.alexthe666.iceandfire.world.structure.SnowVillagePieces;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.function.Function;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraftforge.fml.loading.ForgeLoader;
import net.minecraftforge.fml.loading.Game;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Snow villagers and snow villages. */
class SnowVillageTest {
    static Game game;

    @BeforeAll
    static void start() {
        game = ForgeLoader.start();
        // The chance is set once for all tests; the chance test raises it and puts back this
        // value.
        IafConfig.generateSnowVillageChance = 144;
    }

    static EntitySnowVillager spawn(int x, int z) {
        EntitySnowVillager villager = IafEntityRegistry.SNOW_VILLAGER.get().m_20615_(game.level);
        villager.m_7678_(x + 0.5, 64, z + 0.5, 0, 0);
        // Finalises the spawn with the difficulty at the villager's position and a NATURAL spawn
        // type before the villager joins the level.
        villager.m_6518_(game.level, game.level.m_6436_(villager.m_20183_()), MobSpawnType.NATURAL, null, null);
        game.level.m_7967_(villager);
        return villager;
    }

    static void set(int x, int y, int z, Block block) {
        game.level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
    }

    static void trade(EntitySnowVillager villager, MerchantOffer offer, int times) {
        for (int i = 0; i < times; i++) {
            villager.m_6996_(offer);
        }
    }

    /** Populates a chunk amid a 12-chunk cell in the biome; returns the new starts. */
    static List<StructureStart> populate(int cell, ResourceKey<Biome> biome) {
        BiomeSource biomes = game.level.m_7726_().m_8481_().m_62218_();
        // The biome source's default is swapped to the requested biome only for this one chunk and
        // then reset, so later chunks do not inherit it.
        biomes.defaultBiome = BuiltInRegistries.registry(Registries.f_256952_).m_246971_(biome);
        List<StructureStart> starts = game.level.m_215010_().starts;
        int before = starts.size();
        // Worked example: cell 98 gives chunk (1180, 484); cells are 12 chunks apart, and +4 keeps
        // the chunk inside its cell.
        game.level.populateChunk(new ChunkPos(12 * cell + 4, 484));
        biomes.defaultBiome = BuiltInRegistries.registry(Registries.f_256952_).m_246971_(Biomes.f_48202_);
        // Copied, because starts is the level's live list.
        return List.copyOf(starts.subList(before, starts.size()));
    }

    @Test
    void snowVillagerWorksTradesRestocksSavesAndRenders() {
        EntitySnowVillager villager = spawn(200, 0);
        int profession = villager.getProfession();
        assertEquals(0.5D, villager.m_21133_(Attributes.f_22279_));
        BlockPos site = new BlockPos(205, 64, 3);
        game.level.m_8615_(0);
        game.level.m_7731_(site, EntitySnowVillager.getJobSiteBlock(profession), 3);
        // A pen keeps its strolls in reach.
        for (int i = 0; i < 13; i++) {
            set(197 + i, 64, -3, Blocks.f_50069_);
            set(197 + i, 64, 7, Blocks.f_50069_);
            set(197, 64, i - 3, Blocks.f_50069_);
            set(209, 64, i - 3, Blocks.f_50069_);
        }
        // The stone pen built above (x 197–209) keeps the villager close. The loop waits up to
        // 1200 ticks until the villager has claimed this site and stands within 4.0 of it.
        for (int i = 0; i < 1200 && !(site.equals(villager.getJobSite()) && site.m_203193_(villager.m_20182_()) <= 4.0D); i++) {
            game.tick(1);
        }
        assertTrue(site.m_203193_(villager.m_20182_()) <= 4.0D);

        game.player.m_36157_(villager, InteractionHand.MAIN_HAND);
        assertSame(villager, game.player.f_36096_);
        List<MerchantOffer> offers = villager.m_6616_();
        int tier1 = offers.size();
        // Trading the last tier-1 offer once is what adds the tier-2 offers.
        trade(villager, offers.get(tier1 - 1), 1);
        int tier2 = offers.size();
        assertTrue(tier2 > tier1);
        // Other offers unlock nothing; restock waits until trading ends, frees 2 to 7 uses.
        trade(villager, offers.get(0), 7);
        game.tick(45);
        assertEquals(tier2, offers.size());
        assertTrue(offers.get(0).m_45380_());
        // Ending the trade with a null player starts the restock; 41 ticks later the offer shows
        // at most 5 uses, so 2 to 7 were freed, and the villager has an effect.
        villager.m_7189_(null);
        game.tick(41);
        assertTrue(offers.get(0).m_45371_() <= 5);
        assertTrue(villager.m_21023_(MobEffects.f_19605_));

        EntitySnowVillager loaded = IafEntityRegistry.SNOW_VILLAGER.get().m_20615_(game.level);
        // A save/load round trip must keep the profession, the job site and the unlocked offers.
        loaded.m_20258_(villager.m_20240_(new CompoundTag()));
        assertEquals(profession, loaded.getProfession());
        assertEquals(site, loaded.getJobSite());
        List<MerchantOffer> kept = loaded.m_6616_();
        assertEquals(tier2, kept.size());
        trade(loaded, kept.get(tier2 - 1), 1);
        int tier3 = kept.size();
        // Trading tier 3's last offer adds nothing, so tier 3 is the highest.
        trade(loaded, kept.get(tier3 - 1), 1);
        assertTrue(tier3 > tier2);
        assertEquals(tier3, kept.size());

        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        game.client.m_91290_().m_114384_(villager, 0, 0, 0, 0, 0, new PoseStack(), buffers, 0);
        // The texture path is built from the profession name, and vertex 7 must be at y 0.9375.
        assertEquals("iceandfire:textures/models/snowvillager/" + villager.getProfessionName() + ".png", buffers.vertices.get(0).type().texture().toString());
        assertEquals(0.9375D, buffers.vertices.get(7).y(), 1.0E-6);
    }

    @Test
    void professionsNormaliseAndJobSitesAreFoundAndApproached() {
        EntitySnowVillager villager = spawn(300, -1);
        villager.setProfession(3);
        // Profession 3 gives the villager a fishing spear in its main hand.
        assertSame(IafItemRegistry.FISHING_SPEAR.get(), villager.m_21205_().m_41720_());
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Profession", 4);
        villager.m_7378_(tag);
        // A stored profession of 4 and a set value of −1 are both mapped back into range, to
        // CRAFTSMAN and SHAMAN.
        assertEquals(EntitySnowVillager.CRAFTSMAN, villager.getProfession());
        assertSame(Blocks.f_50091_, EntitySnowVillager.getJobSiteBlock(-2).m_60734_());
        villager.setProfession(-1);
        assertEquals(EntitySnowVillager.SHAMAN, villager.getProfession());
        EntitySnowVillager.WorkAtJobSiteGoal goal = new EntitySnowVillager.WorkAtJobSiteGoal(villager);
        game.level.m_8615_(0);
        set(309, 64, -1, Blocks.f_50255_);
        set(300, 69, -1, Blocks.f_50255_);
        // Job-site blocks 9 blocks east, and 5 blocks up, are out of the search range, so 600
        // checks must all fail.
        for (int i = 0; i < 600; i++) {
            assertFalse(goal.m_8036_());
        }
        // The nearest side (west) is walled: the villager heads east along its row to the north side.
        set(305, 64, 0, Blocks.f_50255_);
        set(304, 64, 0, Blocks.f_50069_);
        for (int i = 0; i < 600 && !goal.m_8036_(); i++) {
        }
        // The site at (305, 64, 0) is found; its west side is walled by stone, so the approach
        // heads east.
        assertEquals(new BlockPos(305, 64, 0), villager.getJobSite());
        goal.m_8056_();
        villager.m_21573_().m_7638_();
        villager.m_21566_().m_8126_();
        // One navigation and move-control step moves the villager +x with no z motion, along its
        // own row.
        assertTrue(villager.m_20184_().f_82479_ > 0);
        assertEquals(0.0D, villager.m_20184_().f_82481_);
    }

    @Test
    void snowVillageGeneratesPlacesVillagersAndSaves() {
        List<StructureStart> started = populate(98, Biomes.f_186761_);
        // One start is expected in the cold biome at chance 144.
        assertEquals(1, started.size());
        List<StructurePiece> pieces = started.get(0).pieces().f_192741_();
        BoundingBox box = started.get(0).m_73601_();
        // Block coordinates shifted right by 4 are chunk coordinates; every chunk the box touches
        // is populated so all huts get placed.
        for (int x = box.m_162395_() >> 4; x <= box.m_162399_() >> 4; x++) {
            for (int z = box.m_162398_() >> 4; z <= box.m_162401_() >> 4; z++) {
                game.level.populateChunk(new ChunkPos(x, z));
            }
        }
        // A villager on each hut floor (levelled onto the ground at 64) with its profession's job site.
        List<EntitySnowVillager> villagers = game.level.getAllEntities().stream().filter(e -> e instanceof EntitySnowVillager && box.m_71051_(e.m_20183_())).map(EntitySnowVillager.class::cast).toList();
        // One villager per wood hut; all of them stand at y 65, on floors levelled onto ground at
        // 64, and any job site they have holds their profession's block.
        assertEquals(pieces.stream().filter(SnowVillagePieces.WoodHut.class::isInstance).count(), villagers.size());
        assertTrue(villagers.stream().anyMatch(v -> v.getJobSite() != null));
        assertTrue(villagers.stream().allMatch(v -> v.m_20186_() == 65 && (v.getJobSite() == null || game.level.m_8055_(v.getJobSite()).m_60713_(EntitySnowVillager.getJobSiteBlock(v.getProfession()).m_60734_()))));

        StructurePieceSerializationContext context = new StructurePieceSerializationContext(game.server.m_206579_());
        List<StructurePiece> loaded = PiecesContainer.m_192753_(started.get(0).pieces().m_192751_(context), context).f_192741_();
        // Pieces are compared by bounding box and class name, with "Start" counted as "Well", so a
        // start piece that reloads as a well piece still matches.
        Function<StructurePiece, String> describe = p -> p.m_73547_() + p.getClass().getSimpleName().replace("Start", "Well");
        assertEquals(pieces.stream().map(describe).toList(), loaded.stream().map(describe).toList());
    }

    @Test
    void villagesNeedSettingDimensionColdBiomeAndChance() {
        // Each case uses its own cell (chunk x 1228, 1252, …), so an earlier case's start cannot
        // be counted again. In order: a non-cold biome, the setting off, the overworld not on the
        // whitelist, the overworld allowed once the nether list turns into a blacklist, the
        // overworld blacklisted, and a chance of Integer.MAX_VALUE.
        assertTrue(populate(102, Biomes.f_48202_).isEmpty());
        IafConfig.generateSnowVillages = false;
        assertTrue(populate(104, Biomes.f_186761_).isEmpty());
        IafConfig.generateSnowVillages = true;
        IafConfig.snowVillageDimensions = List.of(new ResourceLocation("the_nether"));
        assertTrue(populate(106, Biomes.f_186761_).isEmpty());
        IafConfig.snowVillageDimensionWhitelist = false;
        assertFalse(populate(108, Biomes.f_186761_).isEmpty());
        IafConfig.snowVillageDimensions = List.of(new ResourceLocation("overworld"));
        assertTrue(populate(110, Biomes.f_186761_).isEmpty());
        IafConfig.snowVillageDimensionWhitelist = true;
        IafConfig.generateSnowVillageChance = Integer.MAX_VALUE;
        assertTrue(populate(112, Biomes.f_186761_).isEmpty());
        IafConfig.generateSnowVillageChance = 144;
    }

    @Test
    void layoutsKeepToThePieceLimits() {
        // Over 200 seeds, huts and torches together never go past the 6 + 5 piece limit.
        for (long seed = 0; seed < 200; seed++) {
            StructurePiecesBuilder builder = new StructurePiecesBuilder();
            SnowVillagePieces.generate(builder, RandomSource.m_216335_(seed), 0, 0, 0);
            assertTrue(builder.m_192780_().f_192741_().stream().filter(p -> p instanceof SnowVillagePieces.WoodHut || p instanceof SnowVillagePieces.TorchNew).count() <= 6 + 5);
        }
    }

    @Test
    void aHutAcrossTwoChunksIsLevelledOnce() {
        // The ground under the hut's part in the second chunk is a block higher.
        for (int z = 4000; z < 4005; z++) {
            set(6400, 64, z, Blocks.f_50069_);
            set(6401, 64, z, Blocks.f_50069_);
        }
        // The hut box starts at x 6398 and is 4 wide, so it spans chunks 399 (x 6384–6399) and 400
        // (x 6400–6415), where the stones raise the ground.
        SnowVillagePieces.WoodHut hut = new SnowVillagePieces.WoodHut(1, RandomSource.m_216335_(1), BoundingBox.m_71031_(6398, 74, 4004, 0, 0, 0, 4, 6, 5, Direction.NORTH), Direction.NORTH, false);
        for (int chunkX = 399; chunkX <= 400; chunkX++) {
            BoundingBox chunk = new BoundingBox(chunkX * 16, -64, 4000, chunkX * 16 + 15, 319, 4015);
            hut.m_213694_(game.level, game.level.m_215010_(), game.level.m_7726_().m_8481_(), RandomSource.m_216335_(1), chunk, new ChunkPos(chunkX, 250), BlockPos.f_121853_);
            // Both chunk passes must leave the box's bottom at 64; the higher ground in the second
            // chunk does not move it again.
            assertEquals(64, hut.m_73547_().m_162396_());
        }
    }
}
