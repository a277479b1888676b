// Stand-in for Minecraft's Explosion: blocks in the sphere are blown, entities nearby are hurt and pushed.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    protected final Level f_46012_;
    protected final Entity f_46016_;
    protected final double f_46024_;
    protected final double f_46025_;
    protected final double f_46026_;
    protected final float f_46017_;
    private final BlockInteraction blockInteraction;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean fire, BlockInteraction interaction) {
        this.f_46012_ = level;
        this.f_46016_ = source;
        this.f_46024_ = x;
        this.f_46025_ = y;
        this.f_46026_ = z;
        this.f_46017_ = radius;
        this.blockInteraction = interaction;
    }

    public Vec3 center() {
        return new Vec3(f_46024_, f_46025_, f_46026_);
    }

    public List<BlockPos> m_46081_() {
        return toBlow;
    }

    public void m_46080_() {
        toBlow.clear();
    }

    /** The blocks and entities within reach. */
    public void m_46061_() {
        if (blockInteraction != BlockInteraction.KEEP) {
            int r = (int) Math.ceil(f_46017_);
            BlockPos center = BlockPos.m_274561_(f_46024_, f_46025_, f_46026_);
            for (BlockPos pos : cube(center, r)) {
                if (Vec3.m_82512_(pos).m_82554_(center()) <= f_46017_ && !f_46012_.m_8055_(pos).m_60795_()) {
                    toBlow.add(pos);
                }
            }
        }
        double reach = f_46017_ * 2.0;
        for (Entity entity : f_46012_.m_6249_(f_46016_, new AABB(f_46024_, f_46025_, f_46026_, f_46024_, f_46025_, f_46026_).m_82400_(reach), e -> true)) {
            double distance = Math.sqrt(entity.m_20238_(center())) / reach;
            if (distance <= 1.0) {
                double impact = 1.0 - distance;
                entity.m_6469_(f_46012_.m_269111_().m_269093_(f_46016_, f_46016_), (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
                if (entity instanceof LivingEntity) {
                    Vec3 push = entity.m_20182_().m_82546_(center()).m_82541_().m_82490_(impact);
                    entity.m_20256_(entity.m_20184_().m_82549_(push));
                }
            }
        }
    }

    private static List<BlockPos> cube(BlockPos center, int r) {
        List<BlockPos> list = new ArrayList<>();
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    list.add(center.m_7918_(x, y, z));
                }
            }
        }
        return list;
    }

    public void m_46075_(boolean spawnParticles) {
        f_46012_.m_6263_(null, f_46024_, f_46025_, f_46026_, SoundEvents.f_11913_, SoundSource.BLOCKS, 4.0F, 1.0F);
        if (spawnParticles) {
            f_46012_.m_7106_(ParticleTypes.f_123812_, f_46024_, f_46025_, f_46026_, 1.0, 0.0, 0.0);
        }
        for (BlockPos pos : toBlow) {
            f_46012_.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    public enum BlockInteraction {
        KEEP, DESTROY, DESTROY_WITH_DECAY, TRIGGER_BLOCK
    }
}
