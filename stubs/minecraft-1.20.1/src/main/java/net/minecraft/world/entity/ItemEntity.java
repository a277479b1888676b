// Stand-in for Minecraft's ItemEntity: a dropped stack that falls and is picked up by players.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        this.item = stack;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Only gravity applies here; Minecraft also adds air drag, a despawn timer and merging.
        m_20256_(m_20184_().m_82520_(0, -0.04, 0));
        m_6478_(m_20184_());
    }

    @Override
    public void m_6123_(Player player) {
        // No pickup delay is checked, unlike Minecraft.
        if (!m_9236_().f_46443_ && player.m_150109_().m_36054_(item)) { m_146870_(); }
    }

    @Override
    protected void m_7378_(CompoundTag tag) { item = ItemStack.m_41712_(tag.m_128469_("Item")); }
    @Override
    protected void m_7380_(CompoundTag tag) { tag.m_128365_("Item", item.m_41739_(new CompoundTag())); }
}
