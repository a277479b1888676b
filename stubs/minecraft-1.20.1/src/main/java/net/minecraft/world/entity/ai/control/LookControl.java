// Stand-in for Minecraft's LookControl: turns the mob's head toward a point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class LookControl {
    protected final Mob f_24937_;
    protected double f_24940_;
    protected double f_24941_;
    protected double f_24942_;
    protected boolean lookAtRequested;

    public LookControl(Mob mob) { this.f_24937_ = mob; }

    public void m_24946_(double x, double y, double z) {
        f_24940_ = x;
        f_24941_ = y;
        f_24942_ = z;
        lookAtRequested = true;
    }

    public void m_8128_() {
        // Sets only the pitch, at once; Minecraft also turns head yaw, a limited step per tick.
        if (lookAtRequested) {
            double dx = f_24940_ - f_24937_.m_20185_();
            double dy = f_24941_ - f_24937_.m_20186_() - f_24937_.m_20206_() * 0.85;
            double dz = f_24942_ - f_24937_.m_20189_();
            f_24937_.m_146926_((float) (-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * 180 / Math.PI));
            lookAtRequested = false;
        }
    }
}
