// Stand-in for Minecraft's BlockBehaviour: block properties and the state queries the game makes.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) { this.f_60439_ = properties; }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos) {
        return f_60439_.hasCollision ? Shapes.m_83144_() : Shapes.m_83040_();
    }

    /** The share of the block a player breaks per tick (0: unbreakable). */
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // Ignores the player: Minecraft divides the player's dig speed by hardness and by 30 with
        // the right tool or 100 without.
        float hardness = state.m_60800_(level, pos);
        return hardness < 0 ? 0.0F : hardness == 0 ? 1.0F : 1.0F / hardness / 30.0F;
    }

    public FluidState m_5888_(BlockState state) { return FluidState.EMPTY; }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) { super(owner, values); }
        public Block m_60734_() { return f_61112_; }
        public boolean m_60713_(Block block) { return f_61112_ == block; }
        public boolean m_60795_() { return f_61112_.f_60439_.isAir; }
        public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return f_61112_.m_5939_((BlockState) this, level, pos); }
        public FluidState m_60819_() { return f_61112_.m_5888_((BlockState) this); }

        /**
         * Ties sturdiness to occlusion; Minecraft tests the block's support shape on that face, so
         * a non-occluding full block can still be sturdy there.
         */
        public boolean m_60783_(BlockGetter level, BlockPos pos, Direction face) {
            return !m_60812_(level, pos).m_83281_() && f_61112_.f_60439_.canOcclude;
        }

        public float m_60800_(BlockGetter level, BlockPos pos) { return f_61112_.f_60439_.destroyTime; }
    }

    /** The block's collision, occlusion, air and hardness; map colour, sound and tool need are not used here. */
    public static class Properties {
        boolean hasCollision = true;
        boolean canOcclude = true;
        boolean isAir;
        float destroyTime;

        public static Properties m_284310_() { return new Properties(); }
        public Properties m_284180_(MapColor color) { return this; }
        public Properties m_60999_() { return this; }

        public Properties m_60978_(float strength) {
            destroyTime = strength;
            return this;
        }

        public Properties m_60918_(SoundType sound) { return this; }

        public Properties m_60955_() {
            canOcclude = false;
            return this;
        }

        public Properties m_60910_() {
            hasCollision = false;
            canOcclude = false;
            return this;
        }

        public Properties m_280658_() {
            isAir = true;
            return m_60910_();
        }
    }
}
