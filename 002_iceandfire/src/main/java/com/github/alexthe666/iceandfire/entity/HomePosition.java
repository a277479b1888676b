/*
 * Pairs a block position with a dimension id string and stores both in one tag: write adds
 * "Dimension" to the tag NbtUtils builds for the position, and read takes both back from it. The
 * public constructor takes the id from the level, and the position passes through m_7949_ when
 * stored.
 */
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.world.level.Level;

/**
 * Where a dragon lives, in which dimension.
 */
public class HomePosition {
    private final BlockPos position;
    private final String dimension;

    public HomePosition(BlockPos position, Level level) {
        this(position, level.m_46472_().m_135782_().toString());
    }

    private HomePosition(BlockPos position, String dimension) {
        this.position = position.m_7949_();
        this.dimension = dimension;
    }

    public BlockPos getPosition() {
        return position;
    }

    public CompoundTag write() {
        CompoundTag tag = NbtUtils.m_129224_(position);
        tag.m_128359_("Dimension", dimension);
        return tag;
    }

    public static HomePosition read(CompoundTag tag) {
        return new HomePosition(NbtUtils.m_129239_(tag), tag.m_128461_("Dimension"));
    }
}
