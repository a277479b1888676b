/*
 * Builds a temple from the "gorgon_temple" structure template with a random rotation and mirror,
 * sunk so that template layer 9 sits at the median surface height of its footprint. Generation
 * follows a fixed order: measure the terrain, reject unsuitable sites before touching the world,
 * plan a sloped apron with planApron, fell crossing trees with clearTrees, carve and underpin the
 * site, paste the template through a processor, apply the apron, then tidy decorations and
 * orphaned leaves before adding statues and ruins. Helpers map template-local (x, z) to the world
 * by transforming them with the placement settings and adding the origin. Template-local x 5..27,
 * z 2..29 is treated as the enclosed interior throughout.
 */
package com.github.alexthe666.iceandfire.world.gen;

import com.github.alexthe666.iceandfire.entity.EntityStoneStatue;
import com.github.alexthe666.iceandfire.event.WorldGenEvents;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockStoneBrick;
import net.minecraft.block.BlockStoneSlab;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.Template;

public class WorldGenGorgonTemple extends WorldGenerator {
    private static final ResourceLocation TEMPLATE = new ResourceLocation("iceandfire", "gorgon_temple");
    /**
     * Template y of the floor layer; the site is shifted so this layer lands on the measured floor
     * height, and templates no taller than it are rejected.
     */
    private static final int GROUND_LEVEL = 9;
    /**
     * Distance from the interior rectangle over which apron terrain is blended; columns at
     * distance 12 or more are not touched.
     */
    private static final int BLEND_RADIUS = 12;
    /**
     * Caps both how far any footprint column may differ from the floor before the site is rejected
     * and how far the apron raises or lowers a column.
     */
    private static final int MAX_TERRAIN_ADJUSTMENT = 6;
    /**
     * The support spreading loop runs for distances 1 up to this value minus one, so a leaf counts
     * as supported within 4 face steps of a directly supported leaf.
     */
    private static final int LEAF_SUPPORT_DISTANCE = 5;
    /**
     * Template-local statue spots; each is transformed with the settings and skipped unless it
     * stands on a full block with two air blocks above.
     */
    private static final BlockPos[] CHAMBER_STATUES = {
            new BlockPos(7, 1, 12),
            new BlockPos(25, 1, 12),
            new BlockPos(16, 1, 23)
    };

    @Override
    public boolean func_180709_b(World world, Random rand, BlockPos position) {
        // Rotation and mirror are each picked uniformly from their enum values, and the same
        // settings are reused for every template-to-world mapping below.
        PlacementSettings settings = new PlacementSettings()
                .func_186220_a(Rotation.values()[rand.nextInt(Rotation.values().length)])
                .func_186214_a(Mirror.values()[rand.nextInt(Mirror.values().length)]);
        Template template = world.func_72860_G().func_186340_h().func_186237_a(world.func_73046_m(), TEMPLATE);
        BlockPos size = template.func_186259_a();
        // An empty template has zero size and is rejected here; the height check also guarantees
        // that layer GROUND_LEVEL exists.
        if (size.func_177958_n() <= 0 || size.func_177956_o() <= GROUND_LEVEL || size.func_177952_p() <= 0) {
            return false;
        }
        // Transforming the far corner shows which way the rotated template extends: with a size of
        // (33, h, 32), clockwise 90 rotation and no mirror, (32, _, 31) becomes (-31, _, 32),
        // giving originX -31, originZ 0 and a 32 by 33 footprint.
        BlockPos opposite = Template.func_186266_a(settings, size.func_177982_a(-1, 0, -1));
        int originX = Math.min(0, opposite.func_177958_n());
        int originZ = Math.min(0, opposite.func_177952_p());
        int footprintX = Math.abs(opposite.func_177958_n()) + 1;
        int footprintZ = Math.abs(opposite.func_177952_p()) + 1;
        // base is the minimum x/z corner of the world footprint, centered on position; its y is 0
        // so later offsets can add heights directly.
        BlockPos base = new BlockPos(position.func_177958_n() - footprintX / 2, 0, position.func_177952_p() - footprintZ / 2);
        // dryTops only holds the top heights of columns whose dry ground is not liquid.
        ArrayList<Integer> dryTops = new ArrayList<>();
        ArrayList<Integer> tops = new ArrayList<>();
        IBlockState[][] surfaces = new IBlockState[footprintX][footprintZ];
        for (int x = 0; x < footprintX; x++) {
            for (int z = 0; z < footprintZ; z++) {
                BlockPos groundColumn = base.func_177982_a(x, 0, z);
                // dry stops at the first liquid, while top continues through liquid to the bed
                // beneath it, so a column counts as submerged when dry lands on a liquid block.
                BlockPos dry = ground(world, groundColumn, false);
                BlockPos top = ground(world, groundColumn, true);
                // surfaces keeps the material used later to fill the template's sand markers,
                // indexed by offset from base.
                surfaces[x][z] = surface(world.func_180495_p(top));
                tops.add(top.func_177956_o());
                if (!world.func_180495_p(dry).func_185904_a().func_76224_d()) {
                    dryTops.add(top.func_177956_o());
                }
            }
        }
        // Median of the dry columns (or of all columns if everything is submerged)
        ArrayList<Integer> levels = dryTops.isEmpty() ? tops : dryTops;
        Collections.sort(levels);
        // (size - 1) / 2 picks the lower median: for sorted levels 60, 62, 63, 70 it takes index
        // 1, giving 62, so one deep or tall column cannot drag the floor.
        int floorY = levels.get((levels.size() - 1) / 2);
        for (int top : tops) {
            // Every column, submerged ones included, must lie within MAX_TERRAIN_ADJUSTMENT of the
            // floor; with floor 62, a column topping at 69 rejects the site.
            if (Math.abs(top - floorY) > MAX_TERRAIN_ADJUSTMENT) {
                return false;
            }
        }
        // Subtracting originX and originZ places the template's local (0, 0) so that its rotated
        // blocks cover exactly base to base plus footprint minus one; the y offset puts layer
        // GROUND_LEVEL at floorY.
        BlockPos origin = base.func_177982_a(-originX, floorY - GROUND_LEVEL, -originZ);
        // Keeps at least two blocks below the structure and the whole template under the world
        // height.
        if (origin.func_177956_o() < 2 || origin.func_177956_o() + size.func_177956_o() > world.func_72800_K()) {
            return false;
        }
        Set<BlockPos> clearedLeaves = new HashSet<>();
        for (int x = 0; x < footprintX; x++) {
            for (int z = 0; z < footprintZ; z++) {
                BlockPos columnBase = base.func_177982_a(x, origin.func_177956_o(), z);
                // The scan reaches the higher of the template top and the column's height map, so
                // protected blocks above the template in tall terrain also abort.
                int top = Math.max(origin.func_177956_o() + size.func_177956_o() - 1, world.func_175645_m(columnBase).func_177956_o());
                for (int y = columnBase.func_177956_o(); y <= top; y++) {
                    BlockPos pos = new BlockPos(columnBase.func_177958_n(), y, columnBase.func_177952_p());
                    IBlockState state = world.func_180495_p(pos);
                    // Every block is checked before any edit, so the world stays unchanged when a
                    // tile entity or unbreakable block is in the way.
                    if (protectedBlock(world, pos, state)) {
                        return false;
                    }
                    // Leaves in the footprint are remembered so that, once replaced, their
                    // neighbours get rechecked for support.
                    if (state.func_177230_c().isLeaves(state, world, pos)) {
                        clearedLeaves.add(pos);
                    }
                }
            }
        }
        // The apron is planned against the untouched terrain, before trees are felled or the
        // template is pasted, and its columns also feed clearTrees.
        Map<BlockPos, IBlockState> apron = planApron(world, origin, settings, floorY);
        // The search box reaches 20 blocks beyond the footprint at every height; log and leaf
        // flood fills never leave it, and leaves at its edge count as supported.
        int treeSearchMargin = 20;
        StructureBoundingBox treeSearch = new StructureBoundingBox(
                base.func_177958_n() - treeSearchMargin,
                0,
                base.func_177952_p() - treeSearchMargin,
                base.func_177958_n() + footprintX + treeSearchMargin - 1,
                world.func_72800_K() - 1,
                base.func_177952_p() + footprintZ + treeSearchMargin - 1);
        Set<BlockPos> detachedLeaves = clearTrees(world, base, footprintX, footprintZ, origin.func_177956_o(), size.func_177956_o(), apron, treeSearch);
        // Clears every block from just above the template top up to the height map over the
        // interior rectangle, so nothing is left on or over that part of the temple.
        for (int x = 5; x <= 27; x++) {
            for (int z = 2; z <= 29; z++) {
                BlockPos interiorBase = Template.func_186266_a(settings, new BlockPos(x, 0, z)).func_177971_a(origin);
                int top = world.func_175645_m(interiorBase).func_177956_o();
                for (int y = origin.func_177956_o() + size.func_177956_o(); y <= top; y++) {
                    world.func_180501_a(new BlockPos(interiorBase.func_177958_n(), y, interiorBase.func_177952_p()), Blocks.field_150350_a.func_176223_P(), 2);
                }
            }
        }
        // Fill gaps under the footprint with stone so the temple doesn't float
        for (int x = 0; x < footprintX; x++) {
            for (int z = 0; z < footprintZ; z++) {
                BlockPos below = base.func_177982_a(x, origin.func_177956_o() - 1, z);
                // At most 32 blocks per column and never below y 2; filling stops at the first
                // full or protected block, so deeper caves are only partly plugged.
                for (int filled = 0; filled < 32 && below.func_177956_o() > 1; filled++, below = below.func_177977_b()) {
                    IBlockState state = world.func_180495_p(below);
                    if (state.func_185917_h() || protectedBlock(world, below, state)) {
                        break;
                    }
                    world.func_180501_a(below, Blocks.field_150348_b.func_176223_P(), 2);
                }
            }
        }
        // The processor gets the world position and the template-local block info; returning null
        // skips that block and leaves the world's block in place.
        template.func_189960_a(world, origin, (serverWorld, pos, blockInfo) -> {
            // outside is measured in template-local coordinates, so it marks the same region
            // whatever the rotation.
            boolean outside = blockInfo.field_186242_a.func_177958_n() < 5 || blockInfo.field_186242_a.func_177958_n() > 27
                    || blockInfo.field_186242_a.func_177952_p() < 2 || blockInfo.field_186242_a.func_177952_p() > 29;
            // Air above the floor layer outside the interior is skipped, so the template's empty
            // space does not carve the surrounding terrain.
            if (blockInfo.field_186242_a.func_177956_o() > GROUND_LEVEL && outside && blockInfo.field_186243_b.func_177230_c() == Blocks.field_150350_a) {
                return null;
            }
            // Sand in the template marks spots to fill with the local terrain
            if (blockInfo.field_186243_b.func_177230_c() == Blocks.field_150354_m) {
                // Markers outside the interior or over an existing full block are dropped, keeping
                // the natural terrain there.
                if (outside || serverWorld.func_180495_p(pos).func_185917_h()) {
                    return null;
                }
                // This indexing is valid because the rotated template occupies exactly
                // base..base+footprintX-1 on x and base..base+footprintZ-1 on z.
                IBlockState surface = surfaces[pos.func_177958_n() - base.func_177958_n()][pos.func_177952_p() - base.func_177952_p()];
                // A marker over a column whose surface was grass becomes dirt, while sand, ground
                // or rock surfaces are copied as they are.
                return new Template.BlockInfo(blockInfo.field_186242_a, filler(surface), blockInfo.field_186244_c);
            }
            return blockInfo;
        }, settings, 2);
        // Apron edits go in after the template, in planning order; any leaves they overwrite join
        // clearedLeaves for the support pass.
        apron.forEach((pos, state) -> {
            IBlockState previous = world.func_180495_p(pos);
            if (previous.func_177230_c().isLeaves(previous, world, pos)) {
                clearedLeaves.add(pos);
            }
            world.func_180501_a(pos, state, 2);
        });
        // Each apron edit can strand a snow layer or plant below it, above it or two above it;
        // each of those is removed if it can no longer stay.
        for (BlockPos pos : apron.keySet()) {
            removeUnsupportedDecoration(world, pos.func_177977_b());
            removeUnsupportedDecoration(world, pos.func_177984_a());
            removeUnsupportedDecoration(world, pos.func_177981_b(2));
        }
        // Each former leaf position that now holds something else seeds a support check on its six
        // neighbours; positions still holding leaves were not removed and are skipped.
        for (BlockPos pos : clearedLeaves) {
            IBlockState state = world.func_180495_p(pos);
            if (state.func_177230_c().isLeaves(state, world, pos)) {
                continue;
            }
            for (EnumFacing side : EnumFacing.values()) {
                detachedLeaves.add(pos.func_177972_a(side));
            }
        }
        // Runs after all removals and placements, so groups are judged with felled logs gone and
        // pasted blocks in place.
        clearUnsupportedLeaves(world, detachedLeaves, treeSearch);
        // Statues come after pasting because they need the template's floor and the air above it.
        placeChamberStatues(world, origin, settings);
        placeOutlyingRuins(world, rand, origin, settings);
        return true;
    }

    /**
     * Rolls 0 and 1 give mossy and cracked brick, rolls 2 and 3 plain brick, so half of these
     * bricks are plain.
     */
    private static IBlockState ruinBrick(Random rand) {
        int roll = rand.nextInt(4);
        return Blocks.field_150417_aV.func_176223_P().func_177226_a(BlockStoneBrick.field_176249_a,
                roll == 0 ? BlockStoneBrick.EnumType.MOSSY : roll == 1 ? BlockStoneBrick.EnumType.CRACKED : BlockStoneBrick.EnumType.DEFAULT);
    }

    /**
     * Rolls 0 to 3 give fixed rubble states, while rolls 4 and 5 fall through to ruinBrick, so a
     * third of the rubble is stone brick.
     */
    private static IBlockState rubbleBlock(Random rand) {
        switch (rand.nextInt(6)) {
            case 0:
                return Blocks.field_150347_e.func_176223_P();
            case 1:
                return Blocks.field_150341_Y.func_176223_P();
            case 2:
                return Blocks.field_150333_U.func_176223_P().func_177226_a(BlockStoneSlab.field_176556_M, BlockStoneSlab.EnumType.SMOOTHBRICK);
            case 3:
                return Blocks.field_150463_bK.func_176223_P();
            default:
                return ruinBrick(rand);
        }
    }

    /**
     * Maps template-local (x, z) to a world column and returns the free spot on its dry ground, or
     * null when that ground is liquid, not a full block or protected, or when the spot above holds
     * anything but air, replaceable material or a plant.
     */
    private static BlockPos surfaceSpot(World world, BlockPos origin, PlacementSettings settings, int x, int z) {
        BlockPos column = Template.func_186266_a(settings, new BlockPos(x, 0, z)).func_177971_a(origin);
        BlockPos dry = ground(world, column, false);
        IBlockState terrain = world.func_180495_p(dry);
        if (terrain.func_185904_a().func_76224_d() || !terrain.func_185917_h() || protectedBlock(world, dry, terrain)) {
            return null;
        }
        BlockPos above = dry.func_177984_a();
        IBlockState aboveState = world.func_180495_p(above);
        return world.func_175623_d(above) || aboveState.func_185904_a().func_76222_j() || aboveState.func_177230_c() instanceof BlockBush
                ? above : null;
    }

    /**
     * Writes only into air, replaceable material or plants, so ruins never overwrite solid
     * terrain, pasted temple blocks or earlier ruins.
     */
    private static void setRuin(World world, BlockPos pos, IBlockState state) {
        IBlockState current = world.func_180495_p(pos);
        if (world.func_175623_d(pos) || current.func_185904_a().func_76222_j() || current.func_177230_c() instanceof BlockBush) {
            world.func_180501_a(pos, state, 2);
        }
    }

    /**
     * Places 2 to 4 ruin clusters and up to 70 rubble pieces in a ring around the interior,
     * positioned in template-local coordinates so they follow the temple's rotation.
     */
    private static void placeOutlyingRuins(World world, Random rand, BlockPos origin, PlacementSettings settings) {
        int masses = 2 + rand.nextInt(3);
        // masses counts the clusters still owed, and the limit masses * 4 shrinks as they are
        // placed: starting with 3, a success on the first try leaves 2 and a limit of 8.
        for (int attempts = 0; attempts < masses * 4 && masses > 0; attempts++) {
            int centerX = -6 + rand.nextInt(45);
            int centerZ = -9 + rand.nextInt(50);
            // dx and dz are the gaps to the interior rectangle on each axis, zero within its
            // range: centerX 33 and centerZ 10 give dx 6, dz 0 and distance 6, which is accepted.
            int dx = Math.max(5 - centerX, Math.max(0, centerX - 27));
            int dz = Math.max(2 - centerZ, Math.max(0, centerZ - 29));
            double distance = Math.sqrt(dx * dx + dz * dz);
            // Cluster centers must lie 3 to 9 blocks from the interior.
            if (distance < 3 || distance > 9) {
                continue;
            }
            BlockPos ground = surfaceSpot(world, origin, settings, centerX, centerZ);
            if (ground == null) {
                continue;
            }
            masses--;
            // Half of the clusters become a wall of 2 to 5 steps along one template axis, the
            // others a column of 2 to 4 blocks.
            if (rand.nextBoolean()) {
                boolean alongEast = rand.nextBoolean();
                int length = 2 + rand.nextInt(4);
                int height = 1 + rand.nextInt(3);
                for (int step = 0; step < length; step++) {
                    int wallX = centerX + (alongEast ? step : 0);
                    int wallZ = centerZ + (alongEast ? 0 : step);
                    BlockPos wallGround = surfaceSpot(world, origin, settings, wallX, wallZ);
                    // Steps on missing ground, or ground more than one block from the center's,
                    // are left out and make gaps in the wall.
                    if (wallGround == null || Math.abs(wallGround.func_177956_o() - ground.func_177956_o()) > 1) {
                        continue;
                    }
                    // Ends are one lower and any step may lose one more, but never below 1: height
                    // 3 gives 2 or 1 at the ends and 3 or 2 in the middle.
                    int wallHeight = Math.max(1, height - (step == 0 || step == length - 1 ? 1 : 0) - rand.nextInt(2));
                    for (int y = 0; y < wallHeight; y++) {
                        setRuin(world, wallGround.func_177981_b(y), ruinBrick(rand));
                    }
                }
            } else {
                int columnHeight = 2 + rand.nextInt(3);
                for (int y = 0; y < columnHeight; y++) {
                    // The column is chiseled brick, and its top block is cracked half the time.
                    IBlockState state = y == columnHeight - 1 && rand.nextBoolean()
                            ? Blocks.field_150417_aV.func_176223_P().func_177226_a(BlockStoneBrick.field_176249_a, BlockStoneBrick.EnumType.CRACKED)
                            : Blocks.field_150417_aV.func_176223_P().func_177226_a(BlockStoneBrick.field_176249_a, BlockStoneBrick.EnumType.CHISELED);
                    setRuin(world, ground.func_177981_b(y), state);
                }
            }
            // Six debris tries land within 3 blocks of the center on each axis; spots that fail
            // surfaceSpot are skipped.
            for (int stone = 0; stone < 6; stone++) {
                BlockPos debris = surfaceSpot(world, origin, settings, centerX - 3 + rand.nextInt(7), centerZ - 3 + rand.nextInt(7));
                if (debris != null) {
                    setRuin(world, debris, rubbleBlock(rand));
                }
            }
        }
        // Each of the 70 tries targets a spot outside the interior whose squared gap to it is at
        // most 81, that is within 9 blocks.
        for (int attempt = 0; attempt < 70; attempt++) {
            int x = -4 + rand.nextInt(41);
            int z = -7 + rand.nextInt(46);
            int dx = Math.max(5 - x, Math.max(0, x - 27));
            int dz = Math.max(2 - z, Math.max(0, z - 29));
            if (dx == 0 && dz == 0 || dx * dx + dz * dz > 81) {
                continue;
            }
            BlockPos ground = surfaceSpot(world, origin, settings, x, z);
            if (ground == null) {
                continue;
            }
            setRuin(world, ground, rubbleBlock(rand));
            // One in four pieces also tries a second piece beside it, on that neighbour's dry
            // ground, placed only if the spot is air over a full, non-liquid, unprotected block.
            if (rand.nextInt(4) == 0) {
                BlockPos neighbor = ground.func_177972_a(EnumFacing.field_176754_o[rand.nextInt(4)]);
                BlockPos pile = ground(world, neighbor, false).func_177984_a();
                IBlockState below = world.func_180495_p(pile.func_177977_b());
                if (world.func_175623_d(pile) && below.func_185917_h() && !below.func_185904_a().func_76224_d()
                        && !protectedBlock(world, pile.func_177977_b(), below)) {
                    setRuin(world, pile, rubbleBlock(rand));
                }
            }
        }
    }

    /**
     * Spawns a statue at each free chamber spot, facing the rotated template-local point (16, 1,
     * 14).
     */
    private static void placeChamberStatues(World world, BlockPos origin, PlacementSettings settings) {
        BlockPos center = Template.func_186266_a(settings, new BlockPos(16, 1, 14)).func_177971_a(origin);
        for (BlockPos statue : CHAMBER_STATUES) {
            BlockPos pos = Template.func_186266_a(settings, statue).func_177971_a(origin);
            if (!world.func_180495_p(pos.func_177977_b()).func_185917_h() || !world.func_175623_d(pos) || !world.func_175623_d(pos.func_177984_a())) {
                continue;
            }
            // Face the statue towards the chamber center
            float yaw = (float) Math.toDegrees(MathHelper.func_181159_b(center.func_177952_p() - pos.func_177952_p(), center.func_177958_n() - pos.func_177958_n())) - 90F;
            EntityStoneStatue entity = new EntityStoneStatue(world);
            // Adding 0.5 centers the entity in its block.
            entity.func_70012_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5, yaw, 0);
            world.func_72838_d(entity);
        }
    }

    /**
     * Removes a snow layer or plant that can no longer be placed or stay at pos, unless the block
     * is protected.
     */
    private static void removeUnsupportedDecoration(World world, BlockPos pos) {
        IBlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        boolean unsupported = (block == Blocks.field_150431_aC && !block.func_176196_c(world, pos))
                || (block instanceof BlockBush && !((BlockBush) block).func_180671_f(world, pos, state));
        if (unsupported && !protectedBlock(world, pos, state)) {
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);
        }
    }

    /**
     * Gives the block placed under a surface: grass surfaces are backed by dirt, any other surface
     * by itself.
     */
    private static IBlockState filler(IBlockState surface) {
        return surface.func_185904_a() == Material.field_151577_b ? Blocks.field_150346_d.func_176223_P() : surface;
    }

    /**
     * Keeps surfaces of grass, ground, sand or rock material, and returns a grass block for any
     * other material.
     */
    private static IBlockState surface(IBlockState state) {
        Material material = state.func_185904_a();
        if (material == Material.field_151577_b || material == Material.field_151578_c || material == Material.field_151595_p || material == Material.field_151576_e) {
            return state;
        }
        return Blocks.field_150349_c.func_176223_P();
    }

    /**
     * Blocks with a tile entity or negative hardness are never changed; scans abort or skip when
     * they meet one.
     */
    private static boolean protectedBlock(World world, BlockPos pos, IBlockState state) {
        return world.func_175625_s(pos) != null || state.func_185887_b(world, pos) < 0;
    }

    private static boolean treeBlock(World world, BlockPos pos, IBlockState state) {
        return state.func_177230_c().isWood(world, pos) || state.func_177230_c().isLeaves(state, world, pos);
    }

    /**
     * Walks down from just below WorldGenEvents.getHeight past logs, leaves, replaceable material,
     * plants and snow layers, and returns the first other block, or the block at y 1. With
     * floating false a liquid stops the walk and is returned; with floating true liquid is passed
     * too, so the result is the bed under the water.
     */
    private static BlockPos ground(World world, BlockPos column, boolean floating) {
        BlockPos pos = WorldGenEvents.getHeight(world, column).func_177977_b();
        while (pos.func_177956_o() > 1) {
            IBlockState state = world.func_180495_p(pos);
            if (((floating || !state.func_185904_a().func_76224_d()) && (treeBlock(world, pos, state) || state.func_185904_a().func_76222_j()
                    || state.func_177230_c() instanceof BlockBush || state.func_177230_c() == Blocks.field_150431_aC))
                    || (floating && state.func_185904_a().func_76224_d())) {
                pos = pos.func_177977_b();
            } else {
                return pos;
            }
        }
        return pos;
    }

    /**
     * Removes every log connected to logs in the footprint and apron columns at or above the
     * temple base, and returns the leaves within 4 blocks of each removed log for the support
     * pass.
     */
    private static Set<BlockPos> clearTrees(World world, BlockPos base, int footprintX, int footprintZ, int y, int height,
                                            Map<BlockPos, IBlockState> apron, StructureBoundingBox treeSearch) {
        Set<BlockPos> checked = new HashSet<>();
        ArrayDeque<BlockPos> pending = new ArrayDeque<>();
        Set<BlockPos> columns = new HashSet<>();
        for (int x = 0; x < footprintX; x++) {
            for (int z = 0; z < footprintZ; z++) {
                columns.add(base.func_177982_a(x, 0, z));
            }
        }
        for (BlockPos pos : apron.keySet()) {
            columns.add(new BlockPos(pos.func_177958_n(), 0, pos.func_177952_p()));
        }
        for (BlockPos column : columns) {
            // Each column is scanned from the temple base to the higher of the template top and
            // the height map, clamped below the world height.
            int top = Math.min(world.func_72800_K() - 1, Math.max(y + height, world.func_175645_m(column).func_177956_o()));
            for (int checkY = y; checkY <= top; checkY++) {
                BlockPos checkPos = new BlockPos(column.func_177958_n(), checkY, column.func_177952_p());
                // checked doubles as the visited set; seeds are not tested for protection here,
                // but the removal loop tests every entry.
                if (world.func_180495_p(checkPos).func_177230_c().isWood(world, checkPos) && checked.add(checkPos)) {
                    pending.add(checkPos);
                }
            }
        }
        // Follow connected logs, capped to keep the search bounded
        while (!pending.isEmpty() && checked.size() < 4096) {
            BlockPos pos = pending.removeFirst();
            // All 26 neighbours are tried so diagonal branches are followed; logs below the base y
            // or outside the search box are not.
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        BlockPos near = pos.func_177982_a(dx, dy, dz);
                        if (near.func_177956_o() >= y && treeSearch.func_175898_b(near)) {
                            IBlockState state = world.func_180495_p(near);
                            if (state.func_177230_c().isWood(world, near) && !protectedBlock(world, near, state)
                                    && checked.add(near)) {
                                pending.add(near);
                            }
                        }
                    }
                }
            }
        }
        Set<BlockPos> leaves = new HashSet<>();
        for (BlockPos pos : checked) {
            // Protected logs stay; all others become air, and the block above each is rechecked as
            // decoration.
            if (protectedBlock(world, pos, world.func_180495_p(pos))) {
                continue;
            }
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);
            removeUnsupportedDecoration(world, pos.func_177984_a());
            // Collects leaves in the 9 by 9 by 9 cube around each removed log, limited to the
            // search box.
            for (int dx = -4; dx <= 4; dx++) {
                for (int dy = -4; dy <= 4; dy++) {
                    for (int dz = -4; dz <= 4; dz++) {
                        BlockPos near = pos.func_177982_a(dx, dy, dz);
                        if (!treeSearch.func_175898_b(near)) {
                            continue;
                        }
                        IBlockState state = world.func_180495_p(near);
                        if (state.func_177230_c().isLeaves(state, world, near)) {
                            leaves.add(near);
                        }
                    }
                }
            }
        }
        return leaves;
    }

    /**
     * For each leaf group reachable from origins, marks the leaves within reach of support and
     * removes the qualifying rest; seen is shared across seeds, so each group is processed once.
     */
    private static void clearUnsupportedLeaves(World world, Set<BlockPos> origins, StructureBoundingBox treeSearch) {
        Set<BlockPos> seen = new HashSet<>();
        Set<BlockPos> supported = new HashSet<>();
        ArrayDeque<BlockPos> pending = new ArrayDeque<>();
        ArrayDeque<BlockPos> supportEdge = new ArrayDeque<>();
        ArrayList<BlockPos> group = new ArrayList<>();
        for (BlockPos seed : origins) {
            if (!treeSearch.func_175898_b(seed) || seen.contains(seed)) {
                continue;
            }
            IBlockState seedState = world.func_180495_p(seed);
            if (!seedState.func_177230_c().isLeaves(seedState, world, seed)) {
                continue;
            }
            seen.add(seed);
            pending.add(seed);
            group.clear();
            supported.clear();
            supportEdge.clear();
            // Collect the connected leaf group and the leaves touching a support
            while (!pending.isEmpty()) {
                BlockPos pos = pending.removeFirst();
                group.add(pos);
                for (EnumFacing side : EnumFacing.values()) {
                    BlockPos near = pos.func_177972_a(side);
                    // Neighbours outside the search box were never examined, so a leaf next to the
                    // box edge counts as directly supported.
                    if (!treeSearch.func_175898_b(near)) {
                        if (supported.add(pos)) {
                            supportEdge.add(pos);
                        }
                    } else if (!seen.contains(near)) {
                        IBlockState state = world.func_180495_p(near);
                        // A neighbour that can sustain leaves makes this leaf directly supported.
                        if (state.func_177230_c().canSustainLeaves(state, world, near)) {
                            if (supported.add(pos)) {
                                supportEdge.add(pos);
                            }
                        } else if (state.func_177230_c().isLeaves(state, world, near)) {
                            seen.add(near);
                            pending.add(near);
                        }
                    }
                }
            }
            // Spread support through the group up to the leaf decay distance
            for (int distance = 1; distance < LEAF_SUPPORT_DISTANCE && !supportEdge.isEmpty(); distance++) {
                // Taking exactly the current edge size each round makes this a layered search, one
                // face step per round.
                for (int count = supportEdge.size(); count > 0; count--) {
                    BlockPos pos = supportEdge.removeFirst();
                    for (EnumFacing side : EnumFacing.values()) {
                        BlockPos near = pos.func_177972_a(side);
                        if (seen.contains(near) && supported.add(near)) {
                            supportEdge.add(near);
                        }
                    }
                }
            }
            for (BlockPos pos : group) {
                // A group with no support is removed whole; otherwise only unreached origin
                // positions go. In a supported group, an unreached leaf next to a felled log is
                // removed, while an unreached leaf elsewhere is kept.
                if (supported.contains(pos) || (!supported.isEmpty() && !origins.contains(pos))) {
                    continue;
                }
                IBlockState state = world.func_180495_p(pos);
                // Leaves whose BlockLeaves.field_176237_a property is false, and protected blocks,
                // are kept.
                if (state.func_177230_c() instanceof BlockLeaves && !state.func_177229_b(BlockLeaves.field_176237_a)
                        || protectedBlock(world, pos, state)) {
                    continue;
                }
                world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);
                removeUnsupportedDecoration(world, pos.func_177984_a());
            }
        }
    }

    /**
     * Plans edits that slope each column near the interior toward floorY and returns block states
     * keyed by world position, without changing the world.
     */
    private static Map<BlockPos, IBlockState> planApron(World world, BlockPos origin, PlacementSettings settings, int floorY) {
        Map<BlockPos, IBlockState> result = new LinkedHashMap<>();
        for (int x = -7; x <= 39; x++) {
            for (int z = -10; z <= 41; z++) {
                int dx = Math.max(5 - x, Math.max(0, x - 27));
                int dz = Math.max(2 - z, Math.max(0, z - 29));
                if (dx == 0 && dz == 0) {
                    continue;
                }
                double distance = Math.sqrt(dx * dx + dz * dz);
                if (distance >= BLEND_RADIUS) {
                    continue;
                }
                // Terrain is pulled towards the floor level, fading out with distance
                double amount = (BLEND_RADIUS - distance) / (BLEND_RADIUS - 1);
                BlockPos column = Template.func_186266_a(settings, new BlockPos(x, 0, z)).func_177971_a(origin);
                BlockPos ground = ground(world, column, true);
                int height = floorY - ground.func_177956_o();
                // The height difference is capped before scaling, so a column 10 below the floor
                // at distance 1 is raised by only 6.
                int adjustment = (int) Math.round(Math.min(Math.abs(height), MAX_TERRAIN_ADJUSTMENT) * amount);
                if (adjustment == 0) {
                    continue;
                }
                boolean lower = height < 0;
                int top = ground.func_177956_o() + (lower ? -adjustment : adjustment);
                IBlockState surface = surface(world.func_180495_p(ground));
                boolean clear = true;
                // Any protected block between the old ground and the new top leaves the whole
                // column unedited.
                for (int checkY = Math.min(ground.func_177956_o(), top); checkY <= Math.max(ground.func_177956_o(), top); checkY++) {
                    BlockPos check = new BlockPos(column.func_177958_n(), checkY, column.func_177952_p());
                    IBlockState state = world.func_180495_p(check);
                    if (protectedBlock(world, check, state)) {
                        clear = false;
                        break;
                    }
                }
                if (!clear) {
                    continue;
                }
                // Lowering clears from above the new top up to the old ground and puts the surface
                // block at the new top; raising stacks filler with the surface block on top.
                if (lower) {
                    for (int y = top + 1; y <= ground.func_177956_o(); y++) {
                        result.put(new BlockPos(column.func_177958_n(), y, column.func_177952_p()), Blocks.field_150350_a.func_176223_P());
                    }
                    result.put(new BlockPos(column.func_177958_n(), top, column.func_177952_p()), surface);
                } else {
                    for (int y = ground.func_177956_o() + 1; y <= top; y++) {
                        result.put(new BlockPos(column.func_177958_n(), y, column.func_177952_p()),
                                y == top ? surface : filler(surface));
                    }
                }
            }
        }
        // Edits up to 6 blocks above the origin inside the box from the origin to the transformed
        // (31, 0, 31) corner are dropped, since the apron is applied after pasting and would
        // overwrite the template's lower layers there.
        BlockPos opposite = Template.func_186266_a(settings, new BlockPos(31, 0, 31)).func_177971_a(origin);
        result.keySet().removeIf(pos -> pos.func_177956_o() <= origin.func_177956_o() + 6
                && pos.func_177958_n() >= Math.min(origin.func_177958_n(), opposite.func_177958_n())
                && pos.func_177958_n() <= Math.max(origin.func_177958_n(), opposite.func_177958_n())
                && pos.func_177952_p() >= Math.min(origin.func_177952_p(), opposite.func_177952_p())
                && pos.func_177952_p() <= Math.max(origin.func_177952_p(), opposite.func_177952_p()));
        return result;
    }
}
