package com.github.alexthe666.iceandfire.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A position together with the dimension it lies in.
 */
public class HomePosition {
    public final BlockPos position;
    public final int dimension;

    public HomePosition(BlockPos position, World world) {
        this.position = position;
        this.dimension = world.provider.getDimension();
    }
}
