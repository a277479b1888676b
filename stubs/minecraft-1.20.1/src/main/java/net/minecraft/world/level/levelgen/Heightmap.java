// Stand-in for Minecraft's Heightmap types.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;

import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        WORLD_SURFACE_WG(s -> !s.m_60795_()),
        MOTION_BLOCKING(s -> !s.m_60812_(null, null).m_83281_() || !s.m_60819_().m_76178_()),
        /**
         * Leaves still count here, unlike Minecraft, which skips leaf blocks.
         */
        MOTION_BLOCKING_NO_LEAVES(s -> !s.m_60812_(null, null).m_83281_() || !s.m_60819_().m_76178_());

        private final Predicate<BlockState> opaque;

        Types(Predicate<BlockState> opaque) { this.opaque = opaque; }
        public Predicate<BlockState> m_64299_() { return opaque; }
    }
}
