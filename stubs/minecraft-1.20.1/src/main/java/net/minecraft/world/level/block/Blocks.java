// Stand-in for Minecraft's Blocks: the vanilla blocks the code places and checks.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_280658_()));
    public static final Block f_50069_ = register("stone", solid());
    public static final Block f_50493_ = register("dirt", solid());
    public static final Block f_50440_ = register("grass_block", solid());
    public static final Block f_50752_ = register("bedrock", solid());
    /**
     * Not an entity block here, whereas Minecraft's barrel holds a block entity.
     */
    public static final Block f_50618_ = register("barrel", new BarrelBlock(Properties.m_284310_()));
    public static final Block f_50109_ = register("black_wool", solid());
    public static final Block f_50255_ = register("brewing_stand", new Block(Properties.m_284310_().m_60955_()));
    public static final Block f_50652_ = register("cobblestone", solid());
    public static final Block f_50157_ = register("cobblestone_stairs", new StairBlock(Properties.m_284310_()));
    public static final Block f_50091_ = register("crafting_table", solid());
    /**
     * Gravel and sand are plain blocks here, whereas Minecraft makes both falling blocks.
     */
    public static final Block f_49994_ = register("gravel", solid());
    public static final Block f_50126_ = register("ice", solid());
    public static final Block f_50306_ = register("light_blue_stained_glass_pane", new Block(Properties.m_284310_().m_60955_()));
    public static final Block f_50450_ = register("magma_block", solid());
    public static final Block f_50132_ = register("oak_fence", new Block(Properties.m_284310_().m_60955_()));
    public static final Block f_50167_ = register("oak_pressure_plate", new Block(Properties.m_284310_().m_60910_()));
    public static final Block f_50354_ = register("packed_ice", solid());
    public static final Block f_50394_ = register("red_sandstone", solid());
    public static final Block f_49992_ = register("sand", solid());
    public static final Block f_50062_ = register("sandstone", solid());
    public static final Block f_50125_ = register("snow", new Block(Properties.m_284310_().m_60910_()));
    public static final Block f_50127_ = register("snow_block", solid());
    public static final Block f_50484_ = register("spruce_door", new DoorBlock(Properties.m_284310_().m_60955_()));
    public static final Block f_50479_ = register("spruce_fence", new Block(Properties.m_284310_().m_60955_()));
    public static final Block f_50741_ = register("spruce_planks", solid());
    public static final Block f_50081_ = register("torch", new Block(Properties.m_284310_().m_60910_()));
    public static final Block f_50266_ = register("tripwire_hook", new Block(Properties.m_284310_().m_60910_()));
    public static final Block f_50082_ = register("wall_torch", new WallTorchBlock(Properties.m_284310_().m_60910_()));
    public static final Block f_49990_ = register("water", new LiquidBlock(Properties.m_284310_().m_60910_()));
    public static final Block f_50041_ = register("white_wool", solid());

    private Blocks() {
    }

    /**
     * Sets no strength, so each block built here has hardness 0 and breaks at once; Minecraft
     * gives stone 1.5 and bedrock -1, unbreakable.
     */
    private static Block solid() { return new Block(Properties.m_284310_()); }

    private static Block register(String name, Block block) {
        BuiltInRegistries.registry(Registries.f_256747_).register(new ResourceLocation(name), block);
        return block;
    }
}
