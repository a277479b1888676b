/*
 * JUnit tests that start a game through Loader in a temporary directory before each test and stop
 * it after each one. They cover the config screen, dreadlands weather drawing and snow fade, the
 * tide trident's model, tint, arm pose and throw, the pixie house block, and two JSON recipe
 * types. Drawing checks read the calls collected in GlStateManager.DRAWS and fields such as
 * fogColor and color. The packet check reads the sizes list on NETWORK_WRAPPER. throwAtStatue and
 * enchanted are helpers shared by the trident tests.
 */
package com.github.alexthe666.iceandfire;

import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.block.*;
import com.github.alexthe666.iceandfire.client.gui.*;
import com.github.alexthe666.iceandfire.client.model.*;
import com.github.alexthe666.iceandfire.entity.*;
import com.github.alexthe666.iceandfire.entity.tile.*;
import com.github.alexthe666.iceandfire.item.*;
import com.github.alexthe666.iceandfire.message.*;
import com.github.alexthe666.iceandfire.world.dimension.*;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.client.*;
import net.minecraft.client.model.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.model.*;
import net.minecraft.enchantment.*;
import net.minecraft.entity.item.*;
import net.minecraft.entity.player.*;
import net.minecraft.init.*;
import net.minecraft.inventory.*;
import net.minecraft.item.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;
import net.minecraftforge.client.model.*;
import net.minecraftforge.common.crafting.*;
import net.minecraftforge.fml.client.config.*;
import net.minecraftforge.fml.common.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** The config screen, dreadlands sky, tide trident, pixie house and recipes. */
class ClientBlockAndRecipeTest {
    /**
     * Read once from the registry when the class loads and shared by every test.
     */
    static final BlockPixieHouse HOUSE = IafBlockRegistry.pixieHouse;
    @TempDir
    File dir;
    Minecraft mc;
    EntityPlayerMP player;
    World world;

    @BeforeEach
    void start() throws Exception {
        // Each test gets a fresh game in its own directory; player and world come from that game's
        // server player.
        mc = Loader.start(dir, 1L);
        player = mc.serverPlayer;
        world = player.field_70170_p;
    }

    @AfterEach
    void stop() {
        Loader.stopGame();
    }

    @Test
    void modListOpensConfigScreenOfTopLevelCategories() {
        GuiIceAndFireConfig gui = (GuiIceAndFireConfig) Loader.getGuiFactory(IceAndFire.MODID).createConfigGui(null);
        // Element names must match TOP_LEVEL_CATEGORIES in the same order, and the second title
        // line must be the config file's absolute path.
        assertEquals(List.of(IceAndFireConfig.TOP_LEVEL_CATEGORIES), gui.configElements.stream().map(IConfigElement::getName).toList());
        assertEquals(IceAndFire.config.getConfigFile().getAbsolutePath(), gui.titleLine2);
    }

    List<GlStateManager.Draw> draws(String texture) {
        // String.valueOf turns a null source into the text null, so it is skipped instead of
        // throwing.
        return GlStateManager.DRAWS.stream().filter(d -> String.valueOf(d.source).endsWith(texture)).toList();
    }

    @Test
    void queenDefeatedMessageThinsSnowUnderTheAurora() {
        // Travel comes first so that the weather message lands while the player is in the
        // dreadlands.
        Loader.travel(IceAndFire.CONFIG.dreadlandsDimensionId);
        IceAndFire.NETWORK_WRAPPER.sendTo(new MessageDreadlandsWeather(true), player);
        // id byte and one boolean
        assertEquals(2, IceAndFire.NETWORK_WRAPPER.sizes.get(IceAndFire.NETWORK_WRAPPER.sizes.size() - 1));
        // One tick handles the message before the frame at partial tick 0.5 is drawn.
        mc.runTick();
        mc.renderFrame(0.5F);
        assertEquals(6, draws("dread_aurora.png").size());
        // Slot 8 of every snow vertex must hold 0.2, the same floor the snow fade test reaches.
        assertTrue(draws("snow.png").get(0).vertices.stream().allMatch(v -> Math.abs(v[8] - 0.2) < 1e-4));
        assertArrayEquals(new float[]{0.02F, 0.25F, 0.36F}, GlStateManager.fogColor, 1e-6F);
        // Each colour channel is the fog colour times 0.2: 0.02 to 0.004, 0.25 to 0.05, 0.36 to
        // 0.072, with alpha 1.0.
        assertArrayEquals(new float[]{0.004F, 0.05F, 0.072F, 1.0F}, GlStateManager.color, 1e-6F);
    }

    @Test
    void snowFadesAtItsRateWithinBounds() throws Exception {
        WorldProviderDreadLands provider = new WorldProviderDreadLands();
        // lastSnowUpdate is private, so reflection sets the time the fade measures from.
        Field last = WorldProviderDreadLands.class.getDeclaredField("lastSnowUpdate");
        last.setAccessible(true);
        provider.setQueenDefeated(false);
        // Going false then true starts the fade from the undefeated state.
        provider.setQueenDefeated(true);
        // 90 s is half the fade from 1.0 to 0.2; a clock stepping back changes nothing
        last.setLong(provider, System.currentTimeMillis() - 90_000L);
        // The full fade thus takes 180 s, 0.8 over 180 s, so 90 s gives 1.0 minus 0.4, which is
        // 0.6.
        assertEquals(0.6F, provider.getSnowfallIntensity(), 0.005F);
        last.setLong(provider, System.currentTimeMillis() + 60_000L);
        // A timestamp 60 s ahead of now leaves the stored 0.6 as it was.
        assertEquals(0.6F, provider.getSnowfallIntensity(), 0.005F);
        last.setLong(provider, System.currentTimeMillis() - 600_000L);
        // 600 s is far past the 180 s fade, so the value stops at 0.2 rather than going lower.
        assertEquals(0.2F, provider.getSnowfallIntensity());
        provider.setQueenDefeated(false);
        last.setLong(provider, System.currentTimeMillis() - 600_000L);
        // Undefeated, the same 600 s climbs from 0.2 and stops at the 1.0 ceiling.
        assertEquals(1.0F, provider.getSnowfallIntensity());
    }

    /** A survival player throws the trident at a statue three blocks ahead. */
    EntityStoneStatue throwAtStatue(ItemStack trident) {
        EntityStoneStatue statue = new EntityStoneStatue(world);
        // The statue stands at the player's height, 3 blocks along z at the block centre.
        statue.func_70012_b(0.5D, player.field_70163_u, 3.5D, 0.0F, 0.0F);
        world.func_72838_d(statue);
        // Survival mode makes dropsStack true, so the thrown stack leaves the hand.
        player.func_71033_a(GameType.SURVIVAL);
        player.func_184611_a(EnumHand.MAIN_HAND, trident);
        trident.func_77957_a(world, player, EnumHand.MAIN_HAND);
        // Releasing after the right-click calls into func_77615_a, which spawns the projectile.
        player.func_184597_cx();
        // Three ticks let the projectile reach the statue.
        for (int i = 0; i < 3; i++) mc.runTick();
        return statue;
    }

    @Test
    void tideTridentIsWrappedTintedRaisesTheArmAndIsThrown() {
        assertTrue(ModelLoader.BAKED.func_82594_a(new ModelResourceLocation("iceandfire:tide_trident", "inventory")) instanceof TideTridentItemModel);
        ItemStack trident = new ItemStack(IafItemRegistry.tide_trident);
        // Worn to 250 the stack counts as empty and is tinted grey; a fresh one keeps white.
        assertEquals(0x888888, mc.itemColors.func_186728_a(new ItemStack(IafItemRegistry.tide_trident, 1, 250), 0));
        assertEquals(0xffffff, mc.itemColors.func_186728_a(trident, 0));

        player.func_184611_a(EnumHand.MAIN_HAND, trident);
        trident.func_77957_a(mc.field_71441_e, mc.field_71439_g, EnumHand.MAIN_HAND);
        mc.renderFrame(0.0F);
        ModelBiped body = (ModelBiped) mc.func_175598_ae().func_178636_l().get("default").func_177087_b();
        // While charging, the right arm is raised to minus pi.
        assertEquals(-Math.PI, body.field_178723_h.field_78795_f, 1e-4);

        // The statue ends at 12.0F health after EntityTideTrident's fixed 8.0F hit.
        assertEquals(12.0F, throwAtStatue(trident).func_110143_aJ());
    }

    static ItemStack enchanted(String name) {
        Enchantment enchantment = new Enchantment();
        // Each call registers a new enchantment under the oe namespace, so each test passes a name
        // not used before.
        Enchantment.field_185264_b.func_82595_a(new ResourceLocation("oe", name), enchantment);
        NBTTagCompound entry = new NBTTagCompound(), tag = new NBTTagCompound();
        entry.func_74768_a("id", Enchantment.field_185264_b.func_148757_b(enchantment));
        // Level 2 is written into the stack's ench list next to the enchantment's registry id.
        entry.func_74768_a("lvl", 2);
        NBTTagList list = new NBTTagList();
        list.func_74742_a(entry);
        tag.func_74782_a("ench", list);
        ItemStack stack = new ItemStack(IafItemRegistry.tide_trident);
        stack.func_77982_d(tag);
        return stack;
    }

    @Test
    void absentOceanicExpanseFallsBack() {
        ItemStack riptide = enchanted("riptide");
        player.func_184611_a(EnumHand.MAIN_HAND, riptide);
        // Without the compat, canCharge refuses, so the riptide trident cannot be charged.
        assertEquals(EnumActionResult.FAIL, riptide.func_77957_a(world, player, EnumHand.MAIN_HAND).func_188397_a());
        // impaling, then channeling in a thunderstorm: no bonus, no bolt
        assertEquals(12.0F, throwAtStatue(enchanted("is_watermob")).func_110143_aJ());
        world.func_72912_H().func_76069_a(true);
        throwAtStatue(enchanted("channeling"));
        assertTrue(world.field_73007_j.isEmpty());
    }

    @Test
    void pixieHouseFacesPlacerKeepsVariantAndFallsWithItsSupport() {
        // ground is the block under the top of the column at 3, 3; pos is the spot above it where
        // the house goes.
        BlockPos ground = world.func_175645_m(new BlockPos(3, 0, 3)).func_177977_b(), pos = ground.func_177984_a();
        // With yaw 90.0F, the placed house is expected to face EAST.
        player.func_70012_b(0.5D, player.field_70163_u, 0.5D, 90.0F, 0.0F);
        // Damage 3 on the item is expected to become houseType 3 on the tile.
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(HOUSE, 1, 3));
        HOUSE.itemBlock.func_180614_a(player, world, ground, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        assertEquals(EnumFacing.EAST, world.func_180495_p(pos).func_177229_b(BlockPixieHouse.FACING));
        TileEntityPixieHouse tile = (TileEntityPixieHouse) world.func_175625_s(pos);
        assertEquals(3, tile.houseType);

        tile.hasPixie = true;
        world.func_175698_g(ground);
        // Eleven ticks after its support is removed, the house must have released its pixie and
        // dropped exactly one item.
        for (int i = 0; i < 11; i++) mc.runTick();
        assertFalse(tile.hasPixie);
        List<ItemStack> drops = world.field_72996_f.stream().filter(e -> e instanceof EntityItem).map(e -> ((EntityItem) e).func_92059_d()).toList();
        assertEquals(1, drops.size());
        // The dropped item keeps variant 3.
        assertEquals(3, drops.get(0).func_77960_j());
        for (EnumFacing facing : EnumFacing.field_176754_o) {
            int meta = HOUSE.func_176201_c(HOUSE.func_176223_P().func_177226_a(BlockPixieHouse.FACING, facing));
            // For each of the four horizontal facings, the metadata equals func_176736_b and
            // converts back to the same facing.
            assertEquals(facing.func_176736_b(), meta);
            assertEquals(facing, HOUSE.func_176203_a(meta).func_177229_b(BlockPixieHouse.FACING));
        }

        NonNullList<ItemStack> tab = NonNullList.func_191196_a();
        IceAndFire.TAB_BLOCKS.func_78018_a(tab);
        List<ItemStack> houses = tab.stream().filter(s -> s.func_77973_b() == HOUSE.itemBlock).toList();
        // The blocks tab lists all six variants, 0 to 5, and the sixth is named pixie_house_5.
        assertEquals(6, houses.size());
        assertEquals("tile.iceandfire.pixie_house_5", houses.get(5).func_77977_a());
    }

    @Test
    void lecternRecipeGivesOneBookBackAndConditionFollowsConfig() {
        JsonContext context = new JsonContext(IceAndFire.MODID);
        String json = "{type:'iceandfire:lectern',pattern:['B'],key:{B:{item:'minecraft:book'}},result:{item:'minecraft:fish'}}";
        // A 2 by 1 grid holds three books in slot 0 and one other item in slot 1.
        InventoryCrafting grid = new InventoryCrafting(null, 2, 1);
        grid.func_70299_a(0, new ItemStack(Items.field_151122_aG, 3));
        grid.func_70299_a(1, new ItemStack(Items.field_151115_aP));
        NonNullList<ItemStack> remainder = CraftingHelper.getRecipe(JsonParser.parseString(json).getAsJsonObject(), context).func_179532_b(grid);
        // Of the three books, exactly one comes back, and the other slot leaves nothing.
        assertEquals("1xminecraft:book@0", remainder.get(0).toString());
        assertTrue(remainder.get(1).func_190926_b());

        BooleanSupplier condition = CraftingHelper.getCondition(JsonParser.parseString("{type:'iceandfire:dreadlands_enabled'}").getAsJsonObject(), context);
        // The condition reads the config each time it is asked, so changing the flag after parsing
        // changes the answer.
        IceAndFire.CONFIG.enableDreadlands = false;
        assertFalse(condition.getAsBoolean());
        IceAndFire.CONFIG.enableDreadlands = true;
        assertTrue(condition.getAsBoolean());
    }
}
