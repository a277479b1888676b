package com.github.alexthe666.iceandfire.entity.explosion;

import com.github.alexthe666.iceandfire.block.IDragonProof;
import com.github.alexthe666.iceandfire.block.IDreadBlock;
import com.github.alexthe666.iceandfire.compat.EnhancedVisualsCompat;
import com.github.alexthe666.iceandfire.compat.ModCompatList;
import com.github.alexthe666.iceandfire.entity.EntityDragonBase;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * An explosion that only breaks blocks (as a stuck dragon digs): it hurts no one and spares dragon-proof and
 * indestructible blocks.
 */
public class BlockBreakExplosion extends Explosion {

    public BlockBreakExplosion(Level world, EntityDragonBase dragon, double x, double y, double z, float size) {
        super(world, dragon, x, y, z, size, false, BlockInteraction.DESTROY);
    }

    @Override
    public void m_46061_() {
        int r = (int) Math.ceil(f_46017_);
        BlockPos center = BlockPos.m_274561_(f_46024_, f_46025_, f_46026_);
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    BlockPos pos = center.m_7918_(x, y, z);
                    BlockState state = f_46012_.m_8055_(pos);
                    if (Vec3.m_82512_(pos).m_82554_(center()) <= f_46017_ && !state.m_60795_() && !(state.m_60734_() instanceof IDragonProof) && !IDreadBlock.isIndestructible(state)) {
                        m_46081_().add(pos);
                    }
                }
            }
        }
        if (ModCompatList.isEVon) {
            List<Entity> entities = f_46012_.m_6249_(f_46016_, new AABB(center).m_82400_(f_46017_ * 2.0F), e -> true);
            EnhancedVisualsCompat.explosion(this, entities);
        }
    }
}
