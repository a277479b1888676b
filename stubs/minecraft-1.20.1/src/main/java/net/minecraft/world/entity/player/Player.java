// Stand-in for Minecraft's Player: inventory, cooldowns, stats, attacking, interacting, picking up.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final Map<ResourceLocation, Integer> stats = new HashMap<>();
    public Merchant f_36096_;
    public boolean creative;

    public Player(Level level) { super(EntityType.f_20532_, level); }
    public Inventory m_150109_() { return inventory; }
    public ItemCooldowns m_36335_() { return cooldowns; }
    public void m_36220_(ResourceLocation stat) { stats.merge(stat, 1, Integer::sum); }
    public boolean m_7500_() { return creative; }

    /** Attacks with the main-hand item: damage, then the item's hit effect. */
    public void m_5706_(Entity target) {
        // Minecraft's attack also scales damage by attack strength and adds crits, enchantments,
        // knockback and sweeps; this does none.
        float damage = (float) m_21133_(Attributes.f_22281_);
        if (target.m_6469_(m_269291_().m_269075_(this), damage) && target instanceof LivingEntity living) {
            ItemStack stack = m_21205_();
            if (!stack.m_41619_()) { stack.m_41720_().m_7579_(stack, living, this); }
        }
    }

    public InteractionResult m_36157_(Entity entity, InteractionHand hand) { return entity.m_6096_(this, hand); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.m_41518_();
        if (!m_9236_().f_46443_) {
            // Minecraft grows the box by 0.5, not 1, vertically.
            for (Entity entity : m_9236_().m_6249_(this, m_20191_().m_82400_(1.0D), e -> !e.m_213877_())) { entity.m_6123_(this); }
        }
    }
}
