/*
 * Breaks blocks around a dragon with no fire, then drops dragon-proof and indestructible blocks
 * from the base class's list so they survive. When the Enhanced Visuals flag is on, it also passes
 * the entities found near the centre to that compat hook.
 */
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
import net.minecraft.world.phys.AABB;

/**
 * An explosion that only breaks blocks (as a stuck dragon digs): it hurts no one and spares dragon-proof and
 * indestructible blocks.
 */
public class BlockBreakExplosion extends Explosion {

    public BlockBreakExplosion(Level world, EntityDragonBase dragon, double x, double y, double z, float size) {
        // false turns fire off, and DESTROY lets the listed blocks break.
        super(world, dragon, x, y, z, size, false, BlockInteraction.DESTROY);
    }

    @Override
    public void m_46061_() {
        super.m_46061_();
        // This must follow super, which fills the list. A dread block set by world generation is
        // spared, while the same block placed by a player is not, as the dig test shows.
        m_46081_().removeIf(pos -> f_46012_.m_8055_(pos).m_60734_() instanceof IDragonProof || IDreadBlock.isIndestructible(f_46012_.m_8055_(pos)));
        // The guard keeps EnhancedVisualsCompat from loading when the flag is off, and the dig
        // test checks this.
        if (ModCompatList.isEVon) {
            List<Entity> entities = f_46012_.m_6249_(f_46016_, new AABB(BlockPos.m_274561_(f_46024_, f_46025_, f_46026_)).m_82400_(f_46017_ * 2.0F), e -> true);
            EnhancedVisualsCompat.explosion(this, entities);
        }
    }
}
