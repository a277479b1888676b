/*
 * Builds a ruined dragon roost on a site already chosen by DragonRoostTerrain. It first clears the
 * room, then walks every column of the outer disc once. Columns inside the floor radius are
 * levelled and paved, get a broken rim wall and may be recorded for treasure; columns outside it
 * are weathered, fading out toward the outer radius. One Perlin noise field drives all of this as
 * a damage value. Free-standing wall fragments follow in the outer ring, and last of all chests
 * and hoard piles go on the recorded floor columns.
 */
package com.github.alexthe666.iceandfire.world.gen;

import com.github.alexthe666.iceandfire.block.IafBlockRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockStoneBrick;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.NoiseGeneratorPerlin;

final class DragonRoostRuins {

    /**
     * Per-element block set; every Block is turned into its default state up front, except the
     * hoard block, which is handed to the pile generator as a Block.
     */
    enum Palette {

        FIRE(IafBlockRegistry.charedGrass, IafBlockRegistry.charedDirt,
            IafBlockRegistry.charedStone, IafBlockRegistry.charedCobblestone,
            IafBlockRegistry.ash, IafBlockRegistry.goldPile,
            WorldGenFireDragonCave.FIREDRAGON_CHEST),

        ICE(IafBlockRegistry.frozenGrass, IafBlockRegistry.frozenDirt,
            IafBlockRegistry.frozenStone, IafBlockRegistry.frozenCobblestone,
            IafBlockRegistry.dragon_ice, IafBlockRegistry.silverPile,
            WorldGenIceDragonCave.ICEDRAGON_CHEST),

        LIGHTNING(IafBlockRegistry.crackledGrass, IafBlockRegistry.crackledDirt,
            IafBlockRegistry.crackledStone,
            IafBlockRegistry.crackledCobblestone, IafBlockRegistry.ash,
            IafBlockRegistry.copperPile,
            WorldGenLightningDragonCave.LIGHTNINGDRAGON_CHEST);

        final IBlockState grass;
        final IBlockState dirt;
        final IBlockState stone;
        final IBlockState cobblestone;
        final IBlockState debris;
        final Block hoard;
        final ResourceLocation lootTable;

        Palette(Block grass, Block dirt, Block stone, Block cobblestone,
                Block debris, Block hoard, ResourceLocation lootTable) {
            this.grass = grass.func_176223_P();
            this.dirt = dirt.func_176223_P();
            this.stone = stone.func_176223_P();
            this.cobblestone = cobblestone.func_176223_P();
            this.debris = debris.func_176223_P();
            this.hoard = hoard;
            this.lootTable = lootTable;
        }
    }

    private DragonRoostRuins() {}

    /**
     * Extent of the weathered ring for a room radius. For example, room radius 12 gives
     * floorRadius(25) = 19, and 19 × 1.35 rounds to 26. DragonRoostTerrain.canGenerate uses the
     * same value for its village check.
     */
    static int outerRadius(int roomRadius) {
        int floor = DragonRoostTerrain.floorRadius(roomRadius + 13);
        return (int) Math.round(floor * 1.35D);
    }

    static void generate(World world, Random rand, DragonRoostTerrain.Site site,
                         Palette palette, boolean male) {
        BlockPos center = site.position;
        int floor = DragonRoostTerrain.floorRadius(site.radius);
        // Columns within the nest are paved one block below the site height, so the nest sits in a
        // shallow dip.
        int nest = floor - 2;
        int outer = outerRadius(site.radius);

        // Runs before the paving so the levelling below sees the ground and not the growth cleared
        // here.
        DragonRoostTerrain.clearRoom(world, center, floor);

        // Two chances in five that all rubble in this ruin comes from the burnt palette mix
        // instead of vanilla masonry.
        boolean burntNest = rand.nextInt(5) < 2;
        NoiseGeneratorPerlin noise = new NoiseGeneratorPerlin(rand, 1);
        List<BlockPos> treasureColumns = new ArrayList<BlockPos>();

        for (int x = -outer; x <= outer; x++) {
            for (int z = -outer; z <= outer; z++) {
                double dist = Math.sqrt(x * x + z * z);
                if (dist > outer) {
                    continue;
                }
                BlockPos column = center.func_177982_a(x, 0, z);
                // One noise sample per column is reused for the floor choice, the rim walls, the
                // treasure test and the weathering of the outer ring.
                double damage = noise.func_151601_a(x * 0.16D, z * 0.16D);

                if (dist <= floor) {
                    boolean inNest = dist <= nest;
                    BlockPos floorPos = inNest ? column.func_177977_b()
                        : column;
                    DragonRoostTerrain.levelFloor(world, floorPos);

                    // Inside the nest the charring threshold rises linearly from -0.34 at the
                    // centre to 0.16 at the nest edge. With nest 17, a column at distance 8.5
                    // needs damage above 0.25 - 0.34 = -0.09. The floor beyond the nest uses a
                    // flat 0.45.
                    double fadeStart = inNest
                        ? 0.50D * dist / nest - 0.34D : 0.45D;
                    double fadeAll = inNest ? 0.65D : 0.85D;
                    boolean charred = damage > fadeStart;
                    // Damage above fadeAll leaves bare palette dirt; damage between the charring
                    // threshold and fadeAll gives palette cobblestone; anything lower gives random
                    // rubble.
                    IBlockState ground = damage > fadeAll ? palette.dirt
                        : charred ? palette.cobblestone
                        : rubble(rand, palette, burntNest);
                    world.func_180501_a(floorPos, ground, 2);

                    // Only the outermost ring of the floor, within 1.5 blocks of its edge, gets
                    // wall stubs; higher damage gives taller ones (2, 3 or 4 blocks). Each stub
                    // stops at the first block that is not empty.
                    if (dist > floor - 1.5D && damage > 0.28D) {
                        int height = damage > 0.80D ? 4
                            : damage > 0.50D ? 3 : 2;
                        for (int y = 1; y <= height; y++) {
                            BlockPos wallPos = column.func_177981_b(y);
                            if (!world.func_175623_d(wallPos)) {
                                break;
                            }
                            world.func_180501_a(wallPos,
                                charred ? palette.cobblestone
                                    : rubble(rand, palette, burntNest), 2);
                        }
                    }

                    // Treasure spots avoid the centre (3 blocks) and the last 3 blocks before the
                    // rim, skip charred columns and need free space above; they are stored as the
                    // block above the floor.
                    if (dist > 3.0D && dist <= floor - 3
                        && !charred && world.func_175623_d(
                            floorPos.func_177984_a())) {
                        treasureColumns.add(floorPos.func_177984_a());
                    }
                } else {
                    // 0 at the floor edge, rising to 1 at the outer radius.
                    double fade = (dist - floor) / (outer - floor);
                    weatherGround(world, rand, column, palette,
                        fade, damage, burntNest);
                }
            }
        }

        addOuterWalls(world, rand, center, floor, outer, palette, burntNest);
        addTreasure(world, rand, treasureColumns, floor, palette, male);
    }

    /**
     * Unburnt ruins defer to vanilla masonry. Burnt ones roll 0–9: 0–3 palette cobblestone (40%),
     * 4–5 dirt, 6–7 stone and 8–9 debris (20% each).
     */
    private static IBlockState rubble(Random rand, Palette palette,
                                      boolean burnt) {
        if (!burnt) {
            return masonry(rand);
        }
        int roll = rand.nextInt(10);
        if (roll < 4) {
            return palette.cobblestone;
        }
        if (roll < 6) {
            return palette.dirt;
        }
        if (roll < 8) {
            return palette.stone;
        }
        return palette.debris;
    }

    /**
     * Rolls 0–9: 0–2 the first vanilla block (30%), 3 the second (10%), 4–6 cracked stone brick
     * (30%), 7–9 plain stone brick (30%).
     */
    private static IBlockState masonry(Random rand) {
        int roll = rand.nextInt(10);
        if (roll < 3) {
            return Blocks.field_150347_e.func_176223_P();
        }
        if (roll == 3) {
            return Blocks.field_150341_Y.func_176223_P();
        }
        BlockStoneBrick.EnumType variant = roll < 7
            ? BlockStoneBrick.EnumType.CRACKED
            : BlockStoneBrick.EnumType.DEFAULT;
        return Blocks.field_150417_aV.func_176223_P()
            .func_177226_a(BlockStoneBrick.field_176249_a, variant);
    }

    /**
     * Weathers one column of the outer ring. The top ground block may be scarred into its palette
     * equivalent, and debris may be placed on the surface. Unbreakable ground, ground with a tile
     * entity and ground that fails the first state check are left alone.
     */
    private static void weatherGround(World world, Random rand,
                                      BlockPos column, Palette palette,
                                      double fade, double damage,
                                      boolean burnt) {
        BlockPos surface = DragonRoostTerrain.surface(world, column);
        BlockPos groundPos = surface.func_177977_b();
        IBlockState ground = world.func_180495_p(groundPos);
        if (!ground.func_185917_h()
            || ground.func_185887_b(world, groundPos) < 0.0F
            || world.func_175625_s(groundPos) != null) {
            return;
        }
        // The threshold falls from 0.78 at the floor edge to 0.096 at fade 0.72, so scars grow
        // more likely outward. After that the second term ramps it up to 1.28 at fade 1, so scars
        // die away at the rim.
        double scarThreshold = 0.78D - 0.95D * fade
            + 1.45D * Math.max(0.0D, (fade - 0.72D) / 0.28D);
        boolean scarred = damage > scarThreshold;
        if (scarred) {
            Material material = ground.func_185904_a();
            IBlockState scar;
            // Ground of the first three listed materials keeps its stone character: the first
            // vanilla block becomes palette cobblestone and everything else becomes palette stone.
            // Other materials become palette dirt, or half the time palette grass when the
            // material matches the grass check.
            if (material == Material.field_151576_e
                || material == Material.field_151588_w
                || material == Material.field_151598_x) {
                scar = ground.func_177230_c() == Blocks.field_150347_e
                    ? palette.cobblestone : palette.stone;
            } else {
                scar = palette.dirt;
                if (material == Material.field_151577_b
                    && rand.nextBoolean()) {
                    scar = palette.grass;
                }
            }
            world.func_180501_a(groundPos, scar, 2);
        }

        if (!canPlaceDebris(world, surface)) {
            return;
        }
        // One chance in six when damage exceeds 0.15, further cut by the same ramp beyond fade
        // 0.72. At fade 1, nextDouble is never at least 1, so the outer edge gets none of this
        // debris.
        if (damage > 0.15D && rand.nextInt(6) == 0
            && rand.nextDouble() >= Math.max(0.0D, (fade - 0.72D) / 0.28D)) {
            world.func_180501_a(surface,
                scarred ? palette.cobblestone
                    : rubble(rand, palette, burnt), 2);
        } else if (scarred && rand.nextInt(14) == 0) {
            world.func_180501_a(surface, palette.debris, 2);
        }
    }

    /**
     * Allows placement only below the world height limit, where there is no tile entity, and where
     * the spot is empty or holds one of the two listed vanilla blocks.
     */
    private static boolean canPlaceDebris(World world, BlockPos pos) {
        Block block = world.func_180495_p(pos).func_177230_c();
        return pos.func_177956_o() < world.func_72800_K()
            && world.func_175625_s(pos) == null
            && (world.func_175623_d(pos) || block == Blocks.field_150431_aC
                || block == Blocks.field_150329_H);
    }

    /**
     * Places five short wall fragments in the outer ring. A random rotation is applied, and each
     * fragment is jittered within its own 72° sector. Each fragment sits 55–77% of the way from
     * the floor edge to the outer radius.
     */
    private static void addOuterWalls(World world, Random rand,
                                      BlockPos center, int floor, int outer,
                                      Palette palette, boolean burnt) {
        int walls = 5;
        double offset = rand.nextDouble() * Math.PI * 2;
        for (int i = 0; i < walls; i++) {
            double angle = offset + (i + rand.nextDouble() * 0.55D)
                * Math.PI * 2 / walls;
            double distance = floor
                + (outer - floor) * (0.55D + rand.nextDouble() * 0.22D);
            BlockPos anchor = center.func_177963_a(
                Math.round(Math.cos(angle) * distance), 0,
                Math.round(Math.sin(angle) * distance));
            // The fragment runs along north–south when the anchor lies mostly east or west of the
            // centre, and along east–west otherwise. Either way it roughly follows the ring.
            EnumFacing along = Math.abs(Math.cos(angle))
                > Math.abs(Math.sin(angle))
                ? EnumFacing.NORTH : EnumFacing.EAST;
            // Length 3–6, centred on the anchor through the offset d - length / 2; for length 5
            // the offsets run from -2 to 2.
            int length = 3 + rand.nextInt(4);
            int baseY = DragonRoostTerrain.surface(world, anchor).func_177956_o();
            for (int d = 0; d < length; d++) {
                BlockPos column = DragonRoostTerrain.surface(world,
                    anchor.func_177967_a(along, d - length / 2));
                // Segments more than one block above or below the anchor's surface, or on ground
                // that fails the state check, are skipped so the fragment follows flat terrain.
                if (Math.abs(column.func_177956_o() - baseY) > 1
                    || !world.func_180495_p(column.func_177977_b())
                    .func_185917_h()) {
                    continue;
                }
                // The middle segment stands 2–3 blocks high and the others 1–2; each segment stops
                // at the first spot where debris cannot go.
                int height = d == length / 2 ? 2 + rand.nextInt(2)
                    : 1 + rand.nextInt(2);
                for (int y = 0; y < height; y++) {
                    BlockPos wall = column.func_177981_b(y);
                    if (!canPlaceDebris(world, wall)) {
                        break;
                    }
                    world.func_180501_a(wall,
                        rand.nextInt(4) == 0
                            ? rubble(rand, palette, burnt)
                            : palette.cobblestone, 2);
                }
            }
        }
    }

    /**
     * The shuffle spreads treasure randomly over the floor. Chests are capped at floor²/30 for a
     * male or floor²/40 otherwise: with floor 19 that is 12 or 9.
     */
    private static void addTreasure(World world, Random rand,
                                    List<BlockPos> columns, int floor,
                                    Palette palette, boolean male) {
        Collections.shuffle(columns, rand);
        int chests = floor * floor / (male ? 30 : 40);
        int placed = 0;
        int next = 0;
        while (next < columns.size() && placed < chests) {
            BlockPos pos = columns.get(next++);
            // Columns where a chest cannot be placed are used up and skipped; a chest only counts
            // once its tile entity exists and has received the loot table and a seed.
            if (!Blocks.field_150486_ae.func_176196_c(world, pos)) {
                continue;
            }
            EnumFacing facing = EnumFacing.field_176754_o[rand
                .nextInt(EnumFacing.field_176754_o.length)];
            world.func_180501_a(pos, Blocks.field_150486_ae.func_176223_P()
                .func_177226_a(BlockChest.field_176459_a, facing), 2);
            TileEntity tile = world.func_175625_s(pos);
            if (tile instanceof TileEntityChest) {
                ((TileEntityChest) tile).func_189404_a(
                    palette.lootTable, rand.nextLong());
                placed++;
            }
        }
        // Piles continue from the index left by the chest loop, so no column holds both. There are
        // up to floor²/18 or floor²/25 piles (20 or 14 with floor 19), and the loop stops early if
        // the columns run out.
        WorldGenRoostGoldPile hoard = new WorldGenRoostGoldPile(palette.hoard);
        int piles = floor * floor / (male ? 18 : 25);
        for (int i = 0; i < piles && next < columns.size(); i++, next++) {
            hoard.generate(world, rand, columns.get(next));
        }
    }
}
