// Stand-in for Minecraft's Items: air and the vanilla items the code trades and crafts.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item f_41852_ = register("air");
    public static final Item f_42593_ = register("blaze_powder");
    public static final Item f_42543_ = register(Blocks.f_50255_);
    public static final Item f_42526_ = register("cod");
    public static final Item f_42530_ = register("cooked_cod");
    public static final Item f_42389_ = register("diamond_shovel");
    public static final Item f_42545_ = register("ender_eye");
    public static final Item f_42523_ = register("fishing_rod");
    public static final Item f_42586_ = register("ghast_tear");
    public static final Item f_42532_ = register("ink_sac");
    public static final Item f_42384_ = register("iron_shovel");
    public static final Item f_42454_ = register("leather");
    public static final Item f_42463_ = register("leather_boots");
    public static final Item f_42408_ = register("leather_chestplate");
    public static final Item f_42407_ = register("leather_helmet");
    public static final Item f_42462_ = register("leather_leggings");
    public static final Item f_42529_ = register("pufferfish");

    static {
        List.of(Blocks.f_50266_, Blocks.f_50127_, Blocks.f_50354_).forEach(Items::register);
    }

    private Items() {
    }

    private static Item register(String name) {
        // Every named item is a plain Item here, so the shovels, the rod and the leather armor
        // lack the tool, rod and armor behavior they have in Minecraft.
        Item item = new Item(new Item.Properties());
        BuiltInRegistries.f_257033_.register(new ResourceLocation(name), item);
        return item;
    }

    private static Item register(Block block) {
        Item item = new BlockItem(block, new Item.Properties());
        BuiltInRegistries.f_257033_.register(BuiltInRegistries.registry(Registries.f_256747_).m_7981_(block), item);
        return item;
    }
}
