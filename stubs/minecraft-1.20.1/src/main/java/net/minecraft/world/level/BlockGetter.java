// Stand-in for Minecraft's BlockGetter: block lookups and ray clipping.
package net.minecraft.world.level;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);

    BlockEntity m_7702_(BlockPos pos);

    /** Walks the segment in small steps and stops at the first block with a collision shape. */
    default BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_();
        Vec3 delta = context.m_45693_().m_82546_(from);
        int steps = Math.max(1, (int) Math.ceil(delta.m_82553_() * 10));
        Set<BlockPos> seen = new HashSet<>();
        for (int i = 0; i <= steps; i++) {
            Vec3 point = from.m_82549_(delta.m_82490_((double) i / steps));
            BlockPos pos = BlockPos.m_274561_(point.f_82479_, point.f_82480_, point.f_82481_);
            // Each hit reports face UP and the sampled point, not the face and exact point
            // Minecraft computes.
            if (seen.add(pos) && !m_8055_(pos).m_60812_(this, pos).m_83281_()) { return new BlockHitResult(point, Direction.UP, pos, false); }
        }
        return BlockHitResult.m_82426_(context.m_45693_(), Direction.UP, BlockPos.m_274561_(context.m_45693_().f_82479_, context.m_45693_().f_82480_, context.m_45693_().f_82481_));
    }
}
