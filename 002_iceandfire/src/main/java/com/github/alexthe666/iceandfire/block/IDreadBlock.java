/*
 * Static helpers that recognize dread blocks not placed by players. One of them tests whether such
 * blocks lie both above and below a position within 20 blocks.
 */
package com.github.alexthe666.iceandfire.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;

public interface IDreadBlock {

    static boolean isIndestructible(BlockState state) {
        // A block counts only if its state has the PLAYER_PLACED property and that property is
        // false. Dread blocks without the property never count.
        return state.m_60734_() instanceof IDreadBlock && state.m_61138_(BlockDreadBase.PLAYER_PLACED) && !state.m_61143_(BlockDreadBase.PLAYER_PLACED);
    }

    static boolean isBlockInsideMausoleum(BlockGetter world, BlockPos pos) {
        BlockPos.MutableBlockPos scan = pos.m_122032_();
        boolean foundTop = false;
        // Scans upward at offsets 0 through 19 and stops at the first hit. Offset 0 means pos
        // itself can satisfy this check.
        for (int i = 0; i < 20 && !foundTop; i++) {
            if (!foundTop && isIndestructible(world.m_8055_(scan.m_122154_(pos, 0, i, 0)))) {
                foundTop = true;
            }
        }
        if (!foundTop) {
            return false;
        }
        // Scans downward at offsets 0 through 19. An indestructible block at pos itself therefore
        // satisfies both scans.
        for (int i = 0; i < 20; i++) {
            if (isIndestructible(world.m_8055_(scan.m_122154_(pos, 0, -i, 0)))) {
                return true;
            }
        }
        return false;
    }

}
