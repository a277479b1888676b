// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class ForgeRegistries {
    /**
     * Taken from the built-in registries, whereas Forge's fields are its own registry objects,
     * which the built-in ones wrap.
     */
    public static final IForgeRegistry<Block> BLOCKS = BuiltInRegistries.registry(Registries.f_256747_);
    public static final IForgeRegistry<Item> ITEMS = BuiltInRegistries.f_257033_;
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = BuiltInRegistries.registry(Registries.f_256939_);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = BuiltInRegistries.registry(Registries.f_256922_);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = BuiltInRegistries.registry(Registries.f_256929_);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = BuiltInRegistries.registry(Registries.f_256764_);

    private ForgeRegistries() {
    }
}
