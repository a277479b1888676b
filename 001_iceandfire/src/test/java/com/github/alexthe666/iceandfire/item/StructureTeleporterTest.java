/*
 * Tests the structure teleporter used by a creative server player. A click starts a search that
 * runs over later ticks and reports through chat keys such as exploring, searching, arrived or
 * not_found. The loader starts once, and each test gets a fresh world in a new folder under the
 * shared temp dir. The class listens for chunk loads and records chunks that have a population
 * target. use gives the player the item, waits out its cooldown if asked, clicks, and returns the
 * result with the chat keys. search keeps ticking while the last key is searching or exploring.
 */
package com.github.alexthe666.iceandfire.item;

import static com.github.alexthe666.iceandfire.world.LocatableStructure.*;
import static net.minecraft.util.EnumHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.event.StructureSearch;
import com.github.alexthe666.iceandfire.world.LocatableStructure;
import com.github.alexthe666.iceandfire.world.StructureLocatorData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ChunkEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A creative player right-clicks a structure teleporter; the search runs over the next world ticks. */
public class StructureTeleporterTest {
    @TempDir
    static File dir;
    static Minecraft mc;
    static EntityPlayerMP player;
    /**
     * Static and shared across tests; the ring test clears it before use.
     */
    static final List<ChunkPos> POPULATED = new ArrayList<>();

    @BeforeAll
    static void load() throws Exception {
        Loader.start(dir, 1L);
        MinecraftForge.EVENT_BUS.register(StructureTeleporterTest.class);
    }

    @BeforeEach
    void start() {
        // nanoTime gives each test its own world folder, so no saved data leaks between tests.
        mc = Loader.startGame(new File(dir, "world" + System.nanoTime()), 1L);
        player = mc.serverPlayer;
    }

    /** Records each chunk a search populates. */
    @SubscribeEvent
    public static void onChunkLoad(ChunkEvent.Load event) {
        ChunkPos chunk = new ChunkPos(event.getChunk().x, event.getChunk().z);
        // Only chunks with a population target at their corner block count as a search's chunk.
        if (StructureSearch.getPopulationTarget(event.getWorld(), chunk.getBlock(0, 0, 0)) != null) POPULATED.add(chunk);
    }

    /** Right-clicks the teleporter on the server (after its cooldown if asked): result and messages. */
    static String use(LocatableStructure structure, boolean sneaking, boolean afterCooldown) {
        ItemStructureTeleporter item = IafItemRegistry.structure_teleporters.get(structure);
        while (afterCooldown && player.func_184811_cZ().func_185141_a(item)) mc.runTick();
        player.func_184611_a(MAIN_HAND, new ItemStack(item));
        player.func_70095_a(sneaking);
        player.chat.clear();
        // Clears chat first, so the returned keys come from this click alone.
        return player.func_184614_ca().func_77957_a(player.field_70170_p, player, MAIN_HAND).func_188397_a() + " " + chat();
    }

    static List<String> chat() {
        // Keeps only the text after the last dot of each message's string form.
        return player.chat.stream().map(message -> message.toString().replaceAll(".*\\.", "")).collect(Collectors.toList());
    }

    /** Ticks while the search runs; messages since the click. */
    static String search() {
        // Stops once a message has arrived and the last one is neither searching nor exploring, or
        // after 300 ticks.
        for (int i = 0; i < 300 && (player.chat.isEmpty() || chat().get(chat().size() - 1).matches("searching|exploring")); i++) mc.runTick();
        return chat().toString();
    }

    static void home() {
        // Moves the player through the connection, so the client is told about the new place.
        player.connection.setPlayerLocation(0.5D, 80.0D, 0.5D, 0.0F, 0.0F);
    }

    static int ring(ChunkPos chunk) {
        // The ring is the larger of |x| and |z|: chunk (8, −9) is on ring 9.
        return Math.max(Math.abs(chunk.x), Math.abs(chunk.z));
    }

    /** Grows along a ring walked from its -x,-z corner through +x,-z, +x,+z and -x,+z. */
    static double angle(ChunkPos chunk) {
        double angle = Math.atan2(chunk.z, chunk.x);
        // Angles below −3π/4 move up by 2π, so a ring starts at its (−n, −n) corner. For example,
        // (−2, −1) gives about −2.68, which becomes about 3.61 and sorts after (−2, 0) at π.
        return angle < -0.75D * Math.PI ? angle + 2.0D * Math.PI : angle;
    }

    @Test
    void teleporterExploresToAnIceRoostThenGoesBackAtOnce() {
        WorldServer world = player.getServerWorld();
        ItemStructureTeleporter item = IafItemRegistry.structure_teleporters.get(ICE_DRAGON_ROOST);
        player.func_184611_a(MAIN_HAND, new ItemStack(item));
        // A client-side click returns SUCCESS without starting anything on the server.
        assertEquals("SUCCESS", player.func_184614_ca().func_77957_a(mc.field_71441_e, mc.field_71439_g, MAIN_HAND).func_188397_a().name());
        player.func_71033_a(GameType.SURVIVAL);
        assertEquals("FAIL [creative_only]", use(ICE_DRAGON_ROOST, false, false));
        // A refused survival click sets no cooldown.
        assertFalse(player.func_184811_cZ().func_185141_a(item));
        player.func_71033_a(GameType.CREATIVE);

        assertEquals("SUCCESS [exploring]", use(ICE_DRAGON_ROOST, false, false));
        assertTrue(player.func_184811_cZ().func_185141_a(item));
        // A second click during the cooldown fails and sends no chat.
        assertEquals("FAIL []", use(ICE_DRAGON_ROOST, false, false));
        assertEquals("[arrived]", search());
        BlockPos roost = player.getPosition();
        // The landing has two air blocks above a top face that can be stood on.
        assertTrue(world.isAirBlock(roost) && world.isAirBlock(roost.up()) && world.isSideSolid(roost.down(), EnumFacing.UP));
        assertSame(Biomes.field_76774_n, world.func_180494_b(roost));
        assertFalse(player.capabilities.isFlying);

        home();
        // Clicked again from home after the cooldown, it arrives at once at the same roost.
        assertEquals("SUCCESS [arrived]", use(ICE_DRAGON_ROOST, false, true));
        assertEquals(roost, player.getPosition());

        home();
        // Sneaking ignores the known roost and explores again to a different spot.
        assertEquals("SUCCESS [exploring]", use(ICE_DRAGON_ROOST, true, true));
        assertEquals("[exploring, arrived]", search());
        assertNotEquals(roost, player.getPosition());
    }

    @Test
    void explorationWalksRingsOutwardSixteenPerBandThenEveryFourthChunk() {
        // The locator is turned off so the walk of exploration shows in the populated chunks;
        // finally turns it back on.
        IceAndFire.CONFIG.enableStructureLocator = false;
        POPULATED.clear();
        try {
            use(ICE_DRAGON_ROOST, false, false);
            // A second click while a search runs is refused as busy.
            assertEquals("FAIL [busy]", use(ICE_DRAGON_ROOST, false, true));
            player.chat.clear();
            while (POPULATED.size() < 35) mc.runTick();
            player.func_71033_a(GameType.SURVIVAL);
            mc.runTick();
            // Two more ticks after leaving creative send no chat and add no chunk.
            mc.runTick();
        } finally {
            IceAndFire.CONFIG.enableStructureLocator = true;
        }
        assertEquals(35, POPULATED.size());
        assertTrue(player.chat.isEmpty());
        // Nearest ice chunk in ring order: ring 9, last chunk of the -z side.
        assertEquals(new ChunkPos(8, -9), POPULATED.get(0));
        for (int i = 1; i < POPULATED.size(); i++) {
            ChunkPos last = POPULATED.get(i - 1), chunk = POPULATED.get(i);
            // Chunks come in ring order, and within a ring by rising angle.
            assertTrue(ring(last) < ring(chunk) || ring(last) == ring(chunk) && angle(last) < angle(chunk), last + " before " + chunk);
            // 512-block bands: 16 chunks below 32 chunks out, 16 on ring 32, then band 2 starts at 64 chunks, every fourth.
            assertTrue(i < 16 ? ring(chunk) < 32 : i < 32 ? ring(chunk) == 32 : ring(chunk) == 64 && chunk.x % 4 == 0 && chunk.z % 4 == 0, chunk + " at " + i);
        }
    }

    static void chest(WorldServer world, BlockPos pos) {
        // Flag 3 updates neighbours and clients, so the chest's tile entity exists before the loot
        // table is set.
        world.func_180501_a(pos, Blocks.field_150486_ae.func_176223_P(), 3);
        ((TileEntityChest) world.func_175625_s(pos)).func_189404_a(new ResourceLocation("iceandfire:mausoleum_chest"), 0L);
    }

    @Test
    void savedChestsLeadToTheNearestMarkerOfTheDimension() {
        // Ring 3 is scanned first but its chest is 68 blocks away; ring 4 holds one 64 blocks away.
        chest(mc.server.getWorld(0), new BlockPos(-48, 100, -48));
        chest(mc.server.getWorld(0), new BlockPos(64, 100, 0));
        chest(mc.server.getWorld(7), new BlockPos(20, 100, 20));
        // Restarts on the same save folder, so the chests are indexed as saved data when the world
        // loads.
        mc = Loader.startGame(mc.server.getWorld(0).getChunkSaveLocation(), 1L);
        player = mc.serverPlayer;

        // Dimension 0 has no saved dread ruin marker.
        assertEquals("FAIL [not_indexed]", use(DREAD_RUIN, false, false));
        assertEquals("SUCCESS [searching]", use(MAUSOLEUM, false, false));
        assertEquals("[searching, arrived]", search());
        // The landing is one block above the chest at 64,100,0, the nearer of the two.
        assertEquals(new BlockPos(64, 101, 0), player.getPosition());
        // Flying is set on both the server and the client player.
        assertTrue(player.capabilities.isFlying && mc.field_71439_g.capabilities.isFlying);
        use(GRAVEYARD, false, false);
        // With no graveyard recorded, the search ends not_found.
        assertEquals("[searching, not_found]", search());

        Loader.travel(7);
        // In dimension 7 only the dread ruin's chest is indexed.
        assertEquals("FAIL [not_indexed]", use(MAUSOLEUM, false, true));
        assertEquals("SUCCESS [searching]", use(DREAD_RUIN, false, true));
        assertEquals("[searching, arrived]", search());
        assertEquals(new BlockPos(20, 101, 20), player.getPosition());
    }

    @Test
    void landingTakesTheNearestStandableSpotElseFliesElseRefuses() {
        mc.runTick();
        WorldServer world = player.getServerWorld();
        BlockPos column = new BlockPos(-40, 120, -40), rings = new BlockPos(-40, 120, 8), air = new BlockPos(8, 120, -40);
        BlockPos buried = new BlockPos(40, 20, 8), capped = new BlockPos(8, 20, 40);
        // In the column 2 up beats 2 down and ring 1; ring 1 (last in its order) beats ring 2 (first).
        for (BlockPos stone : new BlockPos[]{column.up(), column.down(3), column.add(-1, -1, -1), rings.add(-2, -1, -2), rings.add(1, -1, 1), capped.up(234)}) {
            world.func_180501_a(stone, Blocks.field_150348_b.func_176223_P(), 3);
        }
        LocatableStructure[] structures = {GRAVEYARD, CYCLOPS_CAVE, HYDRA_CAVE, PIXIE_VILLAGE, SNOW_VILLAGE};
        BlockPos[] sites = {column, rings, air, buried, capped};
        // Expected spots: two above the column, the ring-1 corner, the open site itself, the
        // terrain top above the buried one, and home for the capped site.
        BlockPos[] landings = {column.up(2), rings.add(1, 0, 1), air, world.getHeight(buried), new BlockPos(0, 80, 0)};
        for (int i = 0; i < sites.length; i++) {
            StructureLocatorData.record(world, structures[i], sites[i]);
            home();
            // Only the site capped by stone at y 254 is refused, and the player stays at home.
            assertEquals(i < 4 ? "SUCCESS [arrived]" : "FAIL [no_landing]", use(structures[i], false, false));
            assertEquals(landings[i], player.getPosition());
            // The first two landings stand on stone; the open-air and buried sites are reached by
            // flying.
            assertEquals(i >= 2, player.capabilities.isFlying);
        }
    }
}
