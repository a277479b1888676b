// Stand-in for Minecraft's Animal: love mode and breeding.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }
    public boolean m_27593_() { return inLove > 0; }

    /** Breeds with the partner: the offspring, if any, joins the level as a baby. */
    public void m_27563_(ServerLevel level, Animal partner) {
        AgeableMob child = m_142606_(level, partner);
        if (child != null) {
            child.m_146762_(-24000);
            child.m_7678_(m_20185_(), m_20186_(), m_20189_(), 0.0F, 0.0F);
            level.m_47205_(child);
        }
        m_146762_(6000);
        partner.m_146762_(6000);
        inLove = 0;
        partner.inLove = 0;
    }

    @Override
    protected void m_6140_() {
        super.m_6140_();
        if (inLove > 0) { inLove--; }
    }
}
