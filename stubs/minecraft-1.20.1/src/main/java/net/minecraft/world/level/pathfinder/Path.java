// Stand-in for Minecraft's Path: a straight way to a target block.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class Path {
    private final BlockPos target;
    private boolean done;

    public Path(BlockPos target) { this.target = target; }
    public BlockPos m_77406_() { return target; }
    public boolean m_77392_() { return done; }
    public void markDone() { done = true; }
}
