// Stand-in for Minecraft's MoveControl: steers the mob toward a wanted position.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl {
    protected final Mob f_24974_;
    protected double f_24975_;
    protected double f_24976_;
    protected double f_24977_;
    protected double f_24978_;
    protected boolean moving;

    public MoveControl(Mob mob) { this.f_24974_ = mob; }

    public void m_6849_(double x, double y, double z, double speed) {
        f_24975_ = x;
        f_24976_ = y;
        f_24977_ = z;
        f_24978_ = speed;
        moving = true;
    }

    public double m_24999_() { return f_24978_; }

    public void m_8126_() {
        if (!moving) { return; }
        Vec3 offset = new Vec3(f_24975_, f_24976_, f_24977_).m_82546_(f_24974_.m_20182_());
        boolean flying = f_24974_.m_20068_();
        Vec3 step = flying ? offset : new Vec3(offset.f_82479_, 0, offset.f_82481_);
        if (step.m_82556_() < 2.5E-7) {
            moving = false;
            return;
        }
        f_24974_.m_146922_((float) (Math.atan2(offset.f_82481_, offset.f_82479_) * 180 / Math.PI) - 90.0F);
        double speed = f_24978_ * f_24974_.m_21133_(flying ? Attributes.f_22280_ : Attributes.f_22279_);
        Vec3 motion = step.m_82541_().m_82490_(Math.min(speed, step.m_82553_()));
        // Sets velocity outright here; Minecraft's control sets the mob's speed and forward input
        // instead, turns at most 90 degrees a tick and can jump.
        f_24974_.m_20334_(motion.f_82479_, flying ? motion.f_82480_ : f_24974_.m_20184_().f_82480_, motion.f_82481_);
    }
}
