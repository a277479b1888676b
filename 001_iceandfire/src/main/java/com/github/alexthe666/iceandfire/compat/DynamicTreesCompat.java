/*
 * Lets Dynamic Trees branches be felled, and turns a whole tree into an elemental branch block.
 * transformTree flood-fills the connected branches from a start branch, then walks leaves outward
 * from every branch to a set distance. It then gathers fruit next to any of those blocks and
 * queues leaf effects using each leaf's distance. Last, it clears fruit, then leaves, and rewrites
 * every branch as the given block at its old radius. visualLeafState is public and is also used by
 * that effect step.
 */
package com.github.alexthe666.iceandfire.compat;

import com.ferreusveritas.dynamictrees.api.TreeHelper;
import com.ferreusveritas.dynamictrees.blocks.BlockBranch;
import com.ferreusveritas.dynamictrees.blocks.BlockFruit;
import com.ferreusveritas.dynamictrees.blocks.BlockFruitCocoa;
import com.github.alexthe666.iceandfire.block.BlockElementalBranch;
import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import com.github.alexthe666.iceandfire.message.MessageTreeLeafDissolve;
import com.github.alexthe666.iceandfire.util.LeafBurnEffects;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class DynamicTreesCompat {

    /**
     * Filling stops once this many branches are mapped, but the check runs only once per dequeued
     * block, so one pass over its 26 neighbours can push the count a little past it.
     */
    private static final int MAX_TREE_BLOCKS = 2048;
    /**
     * A leaf at distance 4 is collected but not expanded, so a leaf 4 face steps from a branch is
     * taken and one 5 steps away is left.
     */
    private static final int MAX_LEAF_DISTANCE = 4;
    /**
     * The leaf count is checked once per dequeued block, so up to six leaves added in the last
     * pass can take the set slightly past this cap.
     */
    private static final int MAX_LEAF_BLOCKS = 8192;

    /**
     * Returns false for anything that is not a BlockBranch; otherwise it hands the break to the
     * branch's futureBreak and reports true whatever that call does.
     */
    public static boolean fellTree(World worldIn, BlockPos pos, IBlockState state, EntityLivingBase entityIn) {
        if (!(state.func_177230_c() instanceof BlockBranch)) {
            return false;
        }
        ((BlockBranch) state.func_177230_c()).futureBreak(state, worldIn, pos, entityIn);
        return true;
    }

    public static boolean transformTree(World world, BlockPos start, BlockElementalBranch block) {
        if (!TreeHelper.isBranch(world.func_180495_p(start))) {
            return false;
        }

        // Flood-fill all connected branch blocks, remembering each one's radius
        Map<BlockPos, Integer> branches = new HashMap<>();
        ArrayDeque<BlockPos> branchQueue = new ArrayDeque<>();
        // The start is stored first so the containsKey check skips it. Its radius is read now
        // because every branch state is replaced at the end.
        branches.put(start, radius(world.func_180495_p(start)));
        branchQueue.add(start);

        while (!branchQueue.isEmpty() && branches.size() < MAX_TREE_BLOCKS) {
            BlockPos current = branchQueue.poll();
            // All 26 neighbours are scanned, diagonals included, so branches that touch only at an
            // edge or a corner still join the same tree.
            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        BlockPos next = current.func_177982_a(x, y, z);
                        if (branches.containsKey(next)) {
                            continue;
                        }
                        IBlockState state = world.func_180495_p(next);
                        if (TreeHelper.isBranch(state)) {
                            branches.put(next, radius(state));
                            branchQueue.add(next);
                        }
                    }
                }
            }
        }

        // Collect leaves reachable from the branches within a limited distance
        Set<BlockPos> leaves = new HashSet<>();
        ArrayDeque<BlockPos> leafQueue = new ArrayDeque<>();
        Map<BlockPos, Integer> leafDistance = new HashMap<>();
        // Branches go in at distance 0 and stay keys of leafDistance, so they are never counted as
        // leaves. A leaf directly against a branch gets distance 1.
        for (BlockPos branch : branches.keySet()) {
            leafDistance.put(branch, 0);
            leafQueue.add(branch);
        }

        while (!leafQueue.isEmpty() && leaves.size() < MAX_LEAF_BLOCKS) {
            BlockPos current = leafQueue.poll();
            int distance = leafDistance.get(current);
            if (distance >= MAX_LEAF_DISTANCE) {
                continue;
            }

            for (EnumFacing facing : EnumFacing.field_82609_l) {
                BlockPos next = current.func_177972_a(facing);
                // The search steps only into leaves. The queue is first-in first-out, so a leaf
                // keeps the first and shortest distance it was given.
                if (leafDistance.containsKey(next) || !TreeHelper.isLeaves(world.func_180495_p(next))) {
                    continue;
                }
                leafDistance.put(next, distance + 1);
                leaves.add(next);
                leafQueue.add(next);
            }
        }

        // Fruit is looked for around both branches and leaves; the set keeps a fruit touching
        // several of them only once.
        Set<BlockPos> fruits = new HashSet<>();
        for (BlockPos branch : branches.keySet()) {
            collectFruit(world, branch, fruits);
        }
        for (BlockPos leaf : leaves) {
            collectFruit(world, leaf, fruits);
        }

        // 0 = fire, 1 = ice, 2 = lightning; -1 means no leaf effect
        int effect = block == IafBlockRegistry.charredBranch ? MessageTreeLeafDissolve.ELEMENT_FIRE : block == IafBlockRegistry.frozenBranch ? MessageTreeLeafDissolve.ELEMENT_ICE : block == IafBlockRegistry.crackledBranch ? MessageTreeLeafDissolve.ELEMENT_LIGHTNING : -1;
        if (effect >= 0) {
            // Effects are queued before the leaves are set to air, because visualLeafState reads
            // each leaf's current state.
            for (BlockPos leaf : leaves) {
                LeafBurnEffects.queue(world, leaf, visualLeafState(world.func_180495_p(leaf)), leafDistance.get(leaf), effect);
            }
        }

        for (BlockPos fruit : fruits) {
            world.func_180501_a(fruit, Blocks.field_150350_a.func_176223_P(), 2);
        }
        for (BlockPos leaf : leaves) {
            world.func_180501_a(leaf, Blocks.field_150350_a.func_176223_P(), 2);
        }
        // Each branch keeps the radius read during the flood fill, so a radius-5 branch becomes
        // the given block at radius 5.
        for (Map.Entry<BlockPos, Integer> branch : branches.entrySet()) {
            world.func_180501_a(branch.getKey(), block.withRadius(branch.getValue()), 2);
        }
        return true;
    }

    /**
     * For a leaves state it returns the primitive leaves from its properties. If that is null or
     * air, or the state is not leaves, the state is returned unchanged.
     */
    public static IBlockState visualLeafState(IBlockState state) {
        if (TreeHelper.isLeaves(state)) {
            IBlockState primitive = TreeHelper.getLeaves(state).getProperties(state).getPrimitiveLeaves();
            if (primitive != null && primitive.func_177230_c() != Blocks.field_150350_a) {
                return primitive;
            }
        }
        return state;
    }

    /**
     * Looks at all six neighbours and adds fruit or cocoa blocks on any side. The vanilla block in
     * the last test counts only when it sits directly above pos.
     */
    private static void collectFruit(World world, BlockPos pos, Set<BlockPos> fruits) {
        for (EnumFacing facing : EnumFacing.field_82609_l) {
            BlockPos next = pos.func_177972_a(facing);
            Block block = world.func_180495_p(next).func_177230_c();
            if (block instanceof BlockFruit || block instanceof BlockFruitCocoa || facing == EnumFacing.UP && block == Blocks.field_150431_aC) {
                fruits.add(next);
            }
        }
    }

    /**
     * Only called on states already confirmed as branches.
     */
    private static int radius(IBlockState state) {
        return TreeHelper.getBranch(state).getRadius(state);
    }
}
