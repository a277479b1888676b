/*
 * Terrain helpers for dragon roosts. findSite searches around an origin for a spot whose floor
 * disc lies on ground near one height, trying the largest room radius first, and rejects any spot
 * whose outer square touches a village. surface is the shared probe every other method uses to
 * find the walkable height of a column. levelFloor and clearRoom reshape the chosen spot for
 * DragonRoostRuins.
 */
package com.github.alexthe666.iceandfire.world.gen;

import com.github.alexthe666.iceandfire.event.WorldGenEvents;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

final class DragonRoostTerrain {

    private DragonRoostTerrain() {}

    /**
     * Fixed set of materials counted as natural ground by the surface probe, the site check and
     * nothing else here.
     */
    private static boolean isGround(IBlockState block) {
        Material material = block.func_185904_a();
        return material == Material.field_151577_b
            || material == Material.field_151578_c
            || material == Material.field_151576_e
            || material == Material.field_151595_p
            || material == Material.field_151571_B
            || material == Material.field_151588_w
            || material == Material.field_151598_x
            || material == Material.field_151596_z;
    }

    /**
     * Starts just below the height-map top and walks down past anything that is neither ground nor
     * liquid. It returns the position just above the first hit, so the result is the first free
     * block over the ground. The walk stops at y 1 even if nothing is found.
     */
    static BlockPos surface(World world, BlockPos column) {
        BlockPos pos = WorldGenEvents.getHeight(world, column).func_177977_b();
        while (pos.func_177956_o() > 1) {
            IBlockState block = world.func_180495_p(pos);
            if (isGround(block) || block.func_185904_a().func_76224_d()) {
                break;
            }
            pos = pos.func_177977_b();
        }
        return pos.func_177984_a();
    }

    /**
     * For example, radius 25: 50 + 5 = 55, times 0.333 plus 0.5 is about 18.8, rounded up to 19;
     * radius 12 gives 10.
     */
    static int floorRadius(int radius) {
        return (int) Math.ceil((radius * 2 + radius / 5) * 0.333F + 0.5F);
    }

    static final class Site {

        final BlockPos position;
        final int radius;

        Site(BlockPos position, int radius) {
            this.position = position;
            this.radius = radius;
        }
    }

    /**
     * Radius takes priority over distance: every position is tried at the current radius before
     * the radius drops by one. The positions are rings of Chebyshev distance 0, 1 and 2 on an
     * 8-block grid, 25 columns nearest first. Only after all radii down to 12 fail there are the
     * fallback columns tried, again from the largest radius. The site is the ground block itself,
     * one below the surface; null means nothing fit.
     */
    static Site findSite(World world, BlockPos origin, int attemptedRadius,
                         Predicate<BlockPos> allowed,
                         List<BlockPos> fallbackColumns) {
        for (int radius = attemptedRadius; radius >= 12; radius--) {
            for (int distance = 0; distance <= 2; distance++) {
                for (int u = -distance; u <= distance; u++) {
                    for (int v = -distance; v <= distance; v++) {
                        if (Math.max(Math.abs(u), Math.abs(v)) != distance) {
                            continue;
                        }
                        BlockPos column = origin.func_177982_a(u * 8, 0, v * 8);
                        BlockPos site = surface(world, column).func_177977_b();
                        if (allowed.test(site)
                            && canGenerate(world, site, radius)) {
                            return new Site(site, radius);
                        }
                    }
                }
            }
        }
        for (int radius = attemptedRadius; radius >= 12; radius--) {
            for (BlockPos fallback : fallbackColumns) {
                BlockPos site = surface(world, fallback).func_177977_b();
                if (allowed.test(site)
                    && canGenerate(world, site, radius)) {
                    return new Site(site, radius);
                }
            }
        }
        return null;
    }

    /**
     * Requires room above the site (4 blocks below the height limit) and y of at least 2. Every
     * column of the floor disc must reach ground and not just liquid, within 8 blocks of the site
     * height. The outer square from outerRadius must not touch a village, and that check can load
     * chunks, which is why it runs last.
     */
    static boolean canGenerate(World world, BlockPos center, int radius) {
        if (center.func_177956_o() < 2
            || center.func_177956_o() + 4 >= world.func_72800_K()) {
            return false;
        }
        int floor = floorRadius(radius);
        for (int x = -floor; x <= floor; x++) {
            for (int z = -floor; z <= floor; z++) {
                if (x * x + z * z > floor * floor) {
                    continue;
                }
                BlockPos column = center.func_177982_a(x, 0, z);
                BlockPos terrain = surface(world, column).func_177977_b();
                if (!isGround(world.func_180495_p(terrain))
                    || Math.abs(terrain.func_177956_o()
                        - center.func_177956_o()) > 8) {
                    return false;
                }
            }
        }
        int outer = DragonRoostRuins.outerRadius(radius);
        return !VillageAvoidance.intersects(world,
            center.func_177982_a(-outer, 0, -outer),
            center.func_177982_a(outer, 0, outer));
    }

    /**
     * Moves the ground of one column to the height of floor. When raising it, the column below is
     * filled with the ground block, or with dirt if the ground was grass, and the original block
     * goes on top. The old grass block itself becomes dirt so no grass is buried. When lowering
     * it, everything from just above floor up to the old ground is cleared. Example: ground 60,
     * floor 63 gives dirt at 60–62 and grass at 63; ground 60, floor 58 clears 59 and 60.
     */
    static void levelFloor(World world, BlockPos floor) {
        BlockPos ground = surface(world, floor).func_177977_b();
        IBlockState block = world.func_180495_p(ground);
        boolean grass = block.func_185904_a() == Material.field_151577_b;
        IBlockState body = grass
            ? Blocks.field_150346_d.func_176223_P() : block;
        if (grass && ground.func_177956_o() < floor.func_177956_o()) {
            world.func_180501_a(ground, body, 2);
        }
        for (int y = ground.func_177956_o() + 1;
             y <= floor.func_177956_o(); y++) {
            IBlockState fill = y == floor.func_177956_o() ? block : body;
            world.func_180501_a(new BlockPos(
                ground.func_177958_n(), y, ground.func_177952_p()), fill, 2);
        }
        for (int y = floor.func_177956_o() + 1;
             y <= ground.func_177956_o(); y++) {
            world.func_175698_g(new BlockPos(
                ground.func_177958_n(), y, ground.func_177952_p()));
        }
    }

    /**
     * Reaches two blocks past the floor radius. It removes blocks of the five listed materials
     * between the surface and the height-map top, but never one with a tile entity.
     */
    static void clearRoom(World world, BlockPos center, int floor) {
        int top = floor + 2;
        for (int x = -top; x <= top; x++) {
            for (int z = -top; z <= top; z++) {
                if (x * x + z * z > top * top) {
                    continue;
                }
                BlockPos column = center.func_177982_a(x, 0, z);
                int ceiling = world.func_175645_m(column).func_177956_o();
                int terrain = surface(world, column).func_177956_o();
                for (int y = terrain; y < ceiling; y++) {
                    BlockPos pos = new BlockPos(
                        column.func_177958_n(), y, column.func_177952_p());
                    Material material =
                        world.func_180495_p(pos).func_185904_a();
                    if (world.func_175625_s(pos) == null
                        && (material == Material.field_151575_d
                        || material == Material.field_151584_j
                        || material == Material.field_151585_k
                        || material == Material.field_151582_l
                        || material == Material.field_151597_y)) {
                        world.func_175698_g(pos);
                    }
                }
            }
        }
    }
}
