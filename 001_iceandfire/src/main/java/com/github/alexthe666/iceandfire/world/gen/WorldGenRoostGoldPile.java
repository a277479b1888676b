package com.github.alexthe666.iceandfire.world.gen;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A small hoard pile: one block of the hoard on the spot, and on each side a one in two chance of another.
 */
public class WorldGenRoostGoldPile {
    private final Block hoard;

    public WorldGenRoostGoldPile(Block hoard) {
        this.hoard = hoard;
    }

    /**
     * Only air resting on a full block is covered; returns false when the spot itself cannot hold the pile.
     */
    public boolean generate(World world, Random rand, BlockPos position) {
        if (!canHold(world, position)) {
            return false;
        }
        world.func_180501_a(position, hoard.func_176223_P(), 2);
        for (EnumFacing side : EnumFacing.field_176754_o) {
            BlockPos near = position.func_177972_a(side);
            if (rand.nextBoolean() && canHold(world, near)) {
                world.func_180501_a(near, hoard.func_176223_P(), 2);
            }
        }
        return true;
    }

    private static boolean canHold(World world, BlockPos pos) {
        return world.func_175623_d(pos) && world.func_180495_p(pos.func_177977_b()).func_185917_h();
    }
}
