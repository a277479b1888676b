// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new IdentityHashMap<>();

    public Item(Properties properties) {
    }

    @Override
    public Item m_5456_() { return this; }
    public boolean m_5812_(ItemStack stack) { return stack.m_41793_(); }
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    public String m_5524_() {
        var id = BuiltInRegistries.f_257033_.m_7981_(this);
        return "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }
    /**
     * Prints the full namespaced id here, while Minecraft prints only the id's path.
     */
    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.f_257033_.m_7981_(this)); }

    /** Stack size and durability: nothing here stacks or wears items, so they are not kept. */
    public static class Properties {
        public Properties m_41487_(int size) { return this; }
        public Properties m_41503_(int damage) { return this; }
    }
}
