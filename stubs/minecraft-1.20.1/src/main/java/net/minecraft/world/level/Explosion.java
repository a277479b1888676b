// Stand-in for Minecraft's Explosion: the blocks in its sphere are blown.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    protected final Level f_46012_;
    protected final Entity f_46016_;
    protected final double f_46024_;
    protected final double f_46025_;
    protected final double f_46026_;
    protected final float f_46017_;
    private final List<BlockPos> toBlow = new ArrayList<>();

    /**
     * The fire flag and block interaction are ignored here.
     */
    public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction interaction) {
        this.f_46012_ = level;
        this.f_46016_ = source;
        this.f_46024_ = x;
        this.f_46025_ = y;
        this.f_46026_ = z;
        this.f_46017_ = radius;
    }

    public List<BlockPos> m_46081_() { return toBlow; }

    /** Marks the blocks within the radius to be blown. */
    public void m_46061_() {
        Vec3 at = new Vec3(f_46024_, f_46025_, f_46026_);
        int r = (int) Math.ceil(f_46017_);
        BlockPos center = BlockPos.m_274561_(f_46024_, f_46025_, f_46026_);
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    BlockPos pos = center.m_7918_(x, y, z);
                    // Every non-air block within the radius is taken regardless of blast
                    // resistance, and no entity is hurt, unlike Minecraft's ray-traced explosion.
                    if (Vec3.m_82512_(pos).m_82554_(at) <= f_46017_ && !f_46012_.m_8055_(pos).m_60795_()) {
                        toBlow.add(pos);
                    }
                }
            }
        }
    }

    public void m_46075_(boolean spawnParticles) {
        f_46012_.m_6263_(null, f_46024_, f_46025_, f_46026_, SoundEvents.f_11913_, SoundSource.BLOCKS, 4.0F, 1.0F);
        if (spawnParticles) { f_46012_.m_7106_(ParticleTypes.f_123812_, f_46024_, f_46025_, f_46026_, 1.0, 0.0, 0.0); }
        for (BlockPos pos : toBlow) { f_46012_.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
    }

    public enum BlockInteraction {
        DESTROY
    }
}
