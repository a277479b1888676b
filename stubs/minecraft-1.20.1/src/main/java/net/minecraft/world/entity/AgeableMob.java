// Stand-in for Minecraft's AgeableMob: babies grow up, parents make offspring.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob partner);

    /**
     * Unlike Minecraft, setting an age here syncs no baby flag to clients.
     */
    public void m_146762_(int age) { this.age = age; }
    @Override
    public boolean m_6162_() { return age < 0; }

    @Override
    protected void m_6140_() {
        super.m_6140_();
        if (age < 0) {
            age++;
        } else if (age > 0) {
            age--;
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Only Age is saved; Minecraft also saves ForcedAge.
        tag.m_128405_("Age", age);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        age = tag.m_128451_("Age");
    }
}
