// Stand-in for Minecraft's PathNavigation: walks the mob straight toward its path target.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected Path f_26496_;
    protected double f_26497_;

    protected PathNavigation(Mob mob, Level level) { this.f_26494_ = mob; }

    /**
     * Always succeeds here with a one-point path to the block; Minecraft searches a path and
     * returns false when none is found.
     */
    public boolean m_26519_(double x, double y, double z, double speed) { return m_26536_(new Path(BlockPos.m_274561_(x, y, z)), speed); }

    public boolean m_26536_(Path path, double speed) {
        this.f_26496_ = path;
        this.f_26497_ = speed;
        return path != null;
    }

    public boolean m_26571_() { return f_26496_ == null || f_26496_.m_77392_(); }
    public void m_26573_() { f_26496_ = null; }

    public void m_7638_() {
        if (m_26571_()) { return; }
        Vec3 target = Vec3.m_82512_(f_26496_.m_77406_());
        Vec3 pos = f_26494_.m_20182_();
        if (Math.abs(target.f_82479_ - pos.f_82479_) < 0.6 && Math.abs(target.f_82481_ - pos.f_82481_) < 0.6 && Math.abs(f_26496_.m_77406_().m_123342_() - pos.f_82480_) < 1.5) {
            f_26496_.markDone();
            return;
        }
        f_26494_.m_21566_().m_6849_(target.f_82479_, f_26496_.m_77406_().m_123342_(), target.f_82481_, f_26497_);
    }
}
