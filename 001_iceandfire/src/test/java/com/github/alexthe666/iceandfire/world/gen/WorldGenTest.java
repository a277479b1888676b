/*
 * Tests structure generation in games started with fixed seeds in temporary folders. Some tests
 * let chunk loading place structures and find them through site; others lay ground by hand and
 * call a generator directly. The static world w is replaced by each start, and set and block take
 * x and z as offsets from a centre with y absolute. refused snapshots a region and the entity
 * count before and after a call that must fail, proving a refusal changes nothing. Biome filters
 * go through the config and BiomeSpawnFilter.load, and tests clear them again afterwards.
 */
package com.github.alexthe666.iceandfire.world.gen;

import static com.github.alexthe666.iceandfire.block.IafBlockRegistry.dread_stone;
import static com.github.alexthe666.iceandfire.world.LocatableStructure.*;
import static com.github.alexthe666.iceandfire.world.StructureLocatorData.*;
import static net.minecraft.init.Biomes.*;
import static net.minecraft.init.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.IceAndFire;
import com.github.alexthe666.iceandfire.entity.*;
import com.github.alexthe666.iceandfire.world.*;
import com.github.alexthe666.iceandfire.world.dimension.ChunkProviderDreadLands;

import java.io.File;
import java.util.*;
import java.util.function.*;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.structure.MapGenStructureData;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.fml.common.Loader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Structure generation in the started game; rules tried in the dreadlands, where nothing spawns by chance. */
class WorldGenTest {
    static final BlockPos O = BlockPos.field_177992_a;
    static final Block AIR = field_150350_a;
    /**
     * One temporary folder for the whole class; each start uses its own subfolder name so games
     * don't share saves.
     */
    @TempDir
    static File dir;
    static WorldServer w;

    /**
     * Picks the dreadlands dimension from the config when asked, else dimension 0, and wraps
     * checked exceptions so callers need no throws clause.
     */
    static Minecraft start(String name, long seed, boolean dreadlands) {
        try {
            Minecraft mc = Loader.start(new File(dir, name), seed);
            w = mc.server.getWorld(dreadlands ? IceAndFire.CONFIG.dreadlandsDimensionId : 0);
            return mc;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Loads (populates) growing squares of chunks until the structure is recorded. */
    static BlockPos site(LocatableStructure structure) {
        // Round r loads the 2r×2r square of chunk coordinates from -r to r-1; r = 1 loads (-1,-1),
        // (0,-1), (-1,0) and (0,0). Each round loads the inner chunks again, and the search fails
        // once r reaches 40.
        for (int r = 1; getKnown(w, structure).isEmpty(); r++) {
            assertTrue(r < 40);
            for (int i = 0; i < 4 * r * r; i++) {
                w.func_72964_e(i % (2 * r) - r, i / (2 * r) - r);
            }
        }
        // If several sites are known, whichever the set iterates first is returned.
        return getKnown(w, structure).iterator().next();
    }

    /**
     * With no biomes the entry becomes empty, which is how tests clear a filter.
     */
    static void filter(String key, String... biomes) {
        IceAndFire.config.get("biome_filters.structures", key, new String[0], null).set(biomes);
        BiomeSpawnFilter.load(IceAndFire.config);
    }

    static boolean allows(LocatableStructure structure, Biome biome) {
        return structure.allows(biome, BiomeDictionary.getTypes(biome));
    }

    /**
     * Fails with an exception from get when no loaded dragon has that home.
     */
    static EntityDragonBase dragon(BlockPos home) {
        return (EntityDragonBase) w.field_72996_f.stream()
                .filter(e -> e instanceof EntityDragonBase && ((EntityDragonBase) e).homePos.position.equals(home)).findFirst().get();
    }

    /**
     * Random(1) fixes the generator's draws; the fallbacks go in as a list in the given order.
     */
    static BlockPos roost(BlockPos origin, Predicate<BlockPos> allowed, BlockPos... fallbacks) {
        var roost = new WorldGenFireDragonRoosts();
        return roost.generate(w, new Random(1), origin, allowed, Arrays.asList(fallbacks)) ? roost.getLastGeneratedPosition() : null;
    }

    /** With this seed the first two draws, rotation and mirror, are NONE. */
    static boolean temple(BlockPos position) {
        return new WorldGenGorgonTemple().func_180709_b(w, new Random(4096), position);
    }

    static void set(BlockPos c, int x, int y, int z, Block block) {
        w.func_180501_a(new BlockPos(c.getX() + x, y, c.getZ() + z), block.func_176223_P(), 2);
    }

    static Block block(BlockPos c, int x, int y, int z) {
        return w.func_180495_p(new BlockPos(c.getX() + x, y, c.getZ() + z)).func_177230_c();
    }

    /**
     * Fills 101 z values by 50 heights for column x: i = 0 gives y 50 and z -50, i = 50 gives y 50
     * and z -49, and i = 5049 gives y 99 and z 50. Below top it places field_150348_b, at top
     * field_150349_c, and air above.
     */
    static void ground(BlockPos c, int x, int top) {
        for (int i = 0; i < 5050; i++) {
            int y = 50 + i % 50;
            set(c, x, y, i / 50 - 50, y < top ? field_150348_b : y == top ? field_150349_c : AIR);
        }
    }

    /**
     * The first entry is the entity count; then 101×50×101 blocks: x = i%101-50, y = 50+i/101%50,
     * z = i/5050-50, the same region ground fills.
     */
    static List<Object> snapshot(BlockPos c) {
        List<Object> states = new ArrayList<>(Collections.singleton(w.field_72996_f.size()));
        for (int i = 0; i < 101 * 101 * 50; i++) {
            states.add(block(c, i % 101 - 50, 50 + i / 101 % 50, i / 5050 - 50));
        }
        return states;
    }

    static void refused(BlockPos c, BooleanSupplier generates) {
        List<Object> before = snapshot(c);
        assertFalse(generates.getAsBoolean());
        // Equal lists show the failed call changed no block and added no entity.
        assertEquals(before, snapshot(c));
    }

    @Test
    void biomeFiltersMigrateAndBlacklistWins() {
        start("filters", 1, false);
        String old = "Structures - Gorgon Temples Biome Blacklist";
        // Removes the newer blacklist key so that only the old worldgen key, added next, can
        // supply a blacklist.
        assertNotNull(IceAndFire.config.getCategory("biome_filters.structures").remove("Gorgon Temples Blacklist"));
        IceAndFire.config.get("worldgen", old, new String[]{"plains"}, null);
        // The entries carry padding, a different case and an entry that is no biome name.
        filter("Gorgon Temples Whitelist", " minecraft:desert ", "PLAINS", "not a biome!");
        // The old key must be gone after the load. field_76772_c is listed in both the whitelist
        // and the old blacklist and must be refused, which is where the blacklist wins.
        assertFalse(IceAndFire.config.hasKey("worldgen", old) || allows(GORGON_TEMPLE, field_76772_c) || allows(GORGON_TEMPLE, field_76787_r));
        assertTrue(allows(GORGON_TEMPLE, field_76769_d));
        // Both filters are emptied because the config is static and later tests in the same run
        // would see them.
        filter("Gorgon Temples Whitelist");
        filter("Gorgon Temples Blacklist");
    }

    @Test
    void roostsHaveFloorTreasureAndDragon() {
        start("roosts", 9, false);
        for (DragonRoostRuins.Palette palette : DragonRoostRuins.Palette.values()) {
            // Palette names map to structure constants by appending _DRAGON_ROOST.
            BlockPos site = site(LocatableStructure.valueOf(palette + "_DRAGON_ROOST"));
            EntityDragonBase dragon = dragon(site);
            assertTrue(dragon.getClass().getSimpleName().toUpperCase().contains(palette.name()) && dragon.isSleeping()
                    && dragon.getHunger() == IceAndFire.CONFIG.dragonStartingHunger);
            // The floor radius comes from the dragon's age minus 53.
            int floor = DragonRoostTerrain.floorRadius(dragon.getAgeInDays() - 53), y = site.getY();
            Set<Object> found = new HashSet<>();
            // Scans the square of side 2·floor around the site. With floor 10, the cell (6, 8) has
            // distance 10, which falls in the rim band from 8.5 to 10.
            for (int i = 0; i < 4 * floor * floor; i++) {
                int x = i % (2 * floor) - floor, z = i / (2 * floor) - floor;
                double distance = Math.sqrt(x * x + z * z);
                Object chest = w.func_175625_s(site.add(x, 0, z));
                if (distance <= floor - 2) {
                    assertTrue(block(site, x, y - 1, z) != AIR && block(site, x, y + 1, z) == AIR);
                    // A chest records its loot table, any other cell its floor block.
                    found.add(chest instanceof TileEntityChest ? ((TileEntityChest) chest).func_184276_b() : block(site, x, y, z));
                } else if (distance > floor - 1.5D && distance <= floor && block(site, x, y + 1, z) != AIR) {
                    found.add("rim");
                }
            }
            // Every palette needs its loot table, its hoard block and a raised rim.
            assertTrue(found.containsAll(Arrays.asList(palette.lootTable, palette.hoard, "rim")));
        }
    }

    @Test
    void roostSiteRules() {
        start("roost rules", 1, true);
        // Four flat sites 200 blocks apart at top 70. Only d gets top 82 on its even columns, so
        // its ground is uneven.
        BlockPos a = new BlockPos(1000, 70, 1000), b = a.add(200, 0, 0), c = a.add(400, 0, 0), d = a.add(600, 0, 0), fallback = b.add(30, 0, 5);
        for (int x = -50; x <= 50; x++) {
            for (BlockPos centre : new BlockPos[]{a, b, c, d}) {
                ground(centre, x, centre == d && x % 2 == 0 ? 82 : 70);
            }
        }
        // Centre refused: the first ring column beats the fallback, which serves an empty grid.
        assertEquals(a.add(-8, 0, -8), roost(a, site -> !site.equals(a), fallback));
        // Only the fallback is allowed, but none was passed, so generation fails.
        assertNull(roost(b, fallback::equals));
        assertEquals(fallback, roost(b, fallback::equals, fallback));
        // Beyond the widest floor (15), within the least outer radius (26).
        NBTTagCompound village = new NBTTagCompound();
        village.func_74757_a("Valid", true);
        // The bounding box spans x from c+20 to c+24.
        village.func_74783_a("BB", new int[]{c.getX() + 20, 60, c.getZ() - 5, c.getX() + 24, 80, c.getZ() + 5});
        MapGenStructureData villages = new MapGenStructureData("Village");
        villages.func_143041_a().func_74782_a("[0,0]", village);
        w.getPerWorldStorage().func_75745_a("Village", villages);
        // With the village valid, c is refused and the region stays unchanged.
        refused(c, () -> roost(c, c::equals) != null);
        // Even with every site allowed and d itself as a fallback, the uneven ground refuses d.
        refused(d, () -> roost(d, site -> true, d) != null);
        village.func_74757_a("Valid", false);
        // Marking the village invalid is enough for c to pass.
        assertEquals(c, roost(c, c::equals));
    }

    @Test
    void templeUsesItsTemplate() {
        start("temple", 45, false);
        // The temple template must load with size 32×20×32.
        assertEquals(new BlockPos(32, 20, 32), w.func_72860_G().func_186340_h()
                .func_186237_a(w.func_73046_m(), new ResourceLocation("iceandfire", "gorgon_temple")).func_186259_a());
        site(GORGON_TEMPLE);
    }

    @Test
    void templeSiteRules() {
        start("temple rules", 1, true);
        BlockPos p = new BlockPos(-1000, 70, 1000);
        for (int x = -50; x <= 50; x++) {
            // Columns east of x 16 rise to 73, three above the rest.
            ground(p, x, x > 16 ? 73 : 70);
        }
        for (int i = 0; i < 2048; i++) {
            // Statue chamber, gap under the footprint, tree, pillar 7 high.
            set(p, i % 32 - 16, 62 + i / 1024, i / 32 % 32 - 16, AIR);
            set(p, 0, 60, 0, AIR);
            set(p, 2 + i % 3, 74 + i / 9 % 3, 2 + i / 3 % 3, i % 9 == 4 ? field_150364_r : field_150362_t);
            set(p, 3, 71 + i % 3, 3, field_150364_r);
            set(p, 0, 71 + i % 7, 5, field_150348_b);
        }
        // The first refusal comes with the 7-high pillar in place; the second comes after the
        // pillar is swapped for a field_150486_ae with air above.
        refused(p, () -> temple(p));
        for (int y = 71; y < 78; y++) {
            set(p, 0, y, 5, y == 71 ? field_150486_ae : AIR);
        }
        refused(p, () -> temple(p));
        set(p, 0, 71, 5, AIR);
        // Once (0,71,5) is cleared the temple generates, and the gap at (0,60,0) must come back
        // filled with field_150348_b.
        assertTrue(temple(p) && block(p, 0, 60, 0) == field_150348_b);
        int ruins = 0;
        for (int i = 0; i < 3600; i++) {
            Block left = block(p, 1 + i % 5, 72 + i / 25 % 5, 1 + i / 5 % 5);
            // Only i below 125 gives distinct cells; none of the canopy or trunk blocks may
            // remain.
            assertTrue(left != field_150362_t && left != field_150364_r);
            // The rise east is pulled down; ruins stand around.
            assertTrue(i > 20 || block(p, 17, 71, i - 10) == field_150349_c && block(p, 17, 73, i - 10) != field_150349_c);
            ruins += block(p, i % 60 - 30, 71, i / 60 - 30) == field_150417_aV ? 1 : 0;
        }
        assertTrue(ruins > 0);
        // Counts statues whose yaw matches the direction from the statue to (p.x+0.5, p.z+1.5): a
        // cosine above 0.999999 allows about 0.0014 radians of error. Exactly three must qualify.
        assertEquals(3, w.field_72996_f.stream().filter(e -> e instanceof EntityStoneStatue && Math.cos(Math.toRadians(e.field_70177_z)
                - Math.atan2(e.field_70165_t - p.getX() - 0.5D, p.getZ() - 1.5D - e.field_70161_v)) > 0.999999D).count());
    }

    @Test
    void castleSlices() {
        Minecraft mc = start("dread", 1, true);
        Loader.travel(IceAndFire.CONFIG.dreadlandsDimensionId);
        mc.serverPlayer.func_70012_b(-100, 100, -100, 0, 0);
        mc.runTick();
        var generator = (ChunkProviderDreadLands) w.func_72863_F().field_186029_c;
        // Base height of the castle at (-126,-330), one below; the asserted blocks are read at
        // this y.
        int y = generator.getCastleBaseY(-126, -330) - 1;
        WorldGenCastle.generateSlice(w, generator, 9, -4);
        set(O, 152, y + 5, -52, AIR);
        WorldGenCastle.generateSlice(w, generator, 9, -4);
        // With the dreadlands blacklisted, slice (0,-10) must place no dread_stone at (10, y,
        // -140).
        filter("Dread Castle Blacklist", "iceandfire:dreadlands");
        WorldGenCastle.generateSlice(w, generator, 0, -10);
        filter("Dread Castle Blacklist");
        assertTrue(block(O, -100, y, -100) == dread_stone && block(O, 153, y, -51) == dread_stone && block(O, 154, y, -51) != dread_stone && block(O, 153, y, -50) != dread_stone);
        assertTrue(block(O, 152, y + 5, -52) == AIR && block(O, 10, y, -140) != dread_stone);
    }

    @Test
    void locationsAndRoostDragonSurviveReload() {
        start("locations", 1, false);
        Set<BlockPos> known = Collections.singleton(site(FIRE_DRAGON_ROOST));
        EntityDragonBase before = dragon(known.iterator().next());
        BlockPos first = new BlockPos(6, 64, 8), tie = new BlockPos(-10, 200, 0);
        record(w, GRAVEYARD, first);
        record(w, GRAVEYARD, tie);
        Loader.stopGame();
        // The world is restarted from the same save folder with seed 1.
        w = Loader.startGame(w.func_72860_G().func_75765_b(), 1).server.getWorld(0);
        assertEquals(known, getKnown(w, FIRE_DRAGON_ROOST));
        // Calls func_175726_f at the dragon's old position so that the reloaded dragon is among
        // the loaded entities.
        w.func_175726_f(before.func_180425_c());
        EntityDragonBase after = dragon(known.iterator().next());
        assertTrue(after != before && after instanceof EntityFireDragon && after.isSleeping() && after.field_70170_p == w);
        // Age, hunger and position must carry over unchanged.
        assertEquals(List.of(before.getAgeInDays(), before.getHunger(), before.func_180425_c()), List.of(after.getAgeInDays(), after.getHunger(), after.func_180425_c()));
        assertEquals(first, findNearest(w, GRAVEYARD, O));
        // With first excluded, the other recorded graveyard, tie, is the answer; with every known
        // site excluded there is none.
        assertEquals(tie, findNearest(w, GRAVEYARD, O, Collections.singleton(first)));
        assertNull(findNearest(w, GRAVEYARD, O, getKnown(w, GRAVEYARD)));
    }
}
