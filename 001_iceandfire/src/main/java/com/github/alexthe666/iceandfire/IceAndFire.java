/*
 * Mod entry point. preInit loads the config file into the shared CONFIG object and the biome spawn
 * filter, opens the network channel, and registers blocks, items, world data and seven entities.
 * It then lets the side-specific proxy register client renderers. init adds the two world
 * generators and runs the proxy's init, and postInit only logs the config path. Logged-in players
 * are sent the taming settings over the channel opened in preInit, so that handler relies on
 * preInit having run.
 */
package com.github.alexthe666.iceandfire;

import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import com.github.alexthe666.iceandfire.entity.EntityDragonFireCharge;
import com.github.alexthe666.iceandfire.entity.EntityDragonIceCharge;
import com.github.alexthe666.iceandfire.entity.EntityFireDragon;
import com.github.alexthe666.iceandfire.entity.EntityIceDragon;
import com.github.alexthe666.iceandfire.entity.EntityLightningDragon;
import com.github.alexthe666.iceandfire.entity.EntityStoneStatue;
import com.github.alexthe666.iceandfire.entity.EntityTideTrident;
import com.github.alexthe666.iceandfire.event.WorldGenDreadDimension;
import com.github.alexthe666.iceandfire.event.WorldGenEvents;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.github.alexthe666.iceandfire.message.MessageDragonTamingConfig;
import com.github.alexthe666.iceandfire.message.MessageDreadlandsWeather;
import com.github.alexthe666.iceandfire.message.MessageFishingRipple;
import com.github.alexthe666.iceandfire.message.MessageTreeLeafDissolve;
import com.github.alexthe666.iceandfire.world.BiomeSpawnFilter;
import com.github.alexthe666.iceandfire.world.IafWorldRegistry;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.common.registry.EntityRegistry;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = IceAndFire.MODID, guiFactory = "com.github.alexthe666.iceandfire.client.gui.IceAndFireGuiFactory")
@Mod.EventBusSubscriber(modid = IceAndFire.MODID)
public class IceAndFire {
    /**
     * Used as the registry namespace, the network channel name and the logger name, so changing it
     * renames every block, item and entity id.
     */
    public static final String MODID = "iceandfire";
    /**
     * Built when the class loads but filled only by CONFIG.init in preInit; until then every
     * setting holds Java's default of false, 0 or null.
     */
    public static final IceAndFireConfig CONFIG = new IceAndFireConfig();
    public static final Logger logger = LogManager.getLogger(MODID);
    @Mod.Instance
    public static IceAndFire INSTANCE;
    /**
     * Forge fills this with a ClientProxy on the client and a plain CommonProxy on a dedicated
     * server, so calls through it do nothing on the server.
     */
    @SidedProxy(clientSide = "com.github.alexthe666.iceandfire.ClientProxy", serverSide = "com.github.alexthe666.iceandfire.CommonProxy")
    public static CommonProxy PROXY;
    public static Configuration config;
    /**
     * Assigned in preInit; any send before that throws a NullPointerException.
     */
    public static SimpleNetworkWrapper NETWORK_WRAPPER;
    /**
     * Items and blocks use separate tabs. Each override builds a new stack on every call, so the
     * registry field it reads must be set by then.
     */
    public static final CreativeTabs TAB_ITEMS = new CreativeTabs("iceandfire.items") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(IafItemRegistry.fishing_spear);
        }
    };
    public static final CreativeTabs TAB_BLOCKS = new CreativeTabs("iceandfire.blocks") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(IafBlockRegistry.pixieHouse);
        }
    };

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        config = new Configuration(event.getSuggestedConfigurationFile());
        config.load();
        CONFIG.init(config);
        BiomeSpawnFilter.load(config);
        // Reading a missing key adds its default, so a first run writes the file; a file with
        // nothing new is left untouched.
        if (config.hasChanged()) {
            config.save();
        }
        // The discriminators 0 to 3 identify each message on the wire and must match on client and
        // server; all four messages are handled on the client side.
        NETWORK_WRAPPER = NetworkRegistry.INSTANCE.newSimpleChannel(MODID);
        NETWORK_WRAPPER.registerMessage(MessageDragonTamingConfig.class, MessageDragonTamingConfig.class, 0, Side.CLIENT);
        NETWORK_WRAPPER.registerMessage(MessageDreadlandsWeather.class, MessageDreadlandsWeather.class, 1, Side.CLIENT);
        NETWORK_WRAPPER.registerMessage(MessageFishingRipple.class, MessageFishingRipple.class, 2, Side.CLIENT);
        NETWORK_WRAPPER.registerMessage(MessageTreeLeafDissolve.class, MessageTreeLeafDissolve.class, 3, Side.CLIENT);
        // Registers each block together with its item.
        IafBlockRegistry.init();
        IafItemRegistry.init();
        IafWorldRegistry.init();
        // Entity ids 1 to 7 must be unique within the mod; renumbering them changes which class a
        // networked id maps to.
        registerEntity("fire_dragon", EntityFireDragon.class, 1);
        registerEntity("ice_dragon", EntityIceDragon.class, 2);
        registerEntity("lightning_dragon", EntityLightningDragon.class, 3);
        registerEntity("stone_statue", EntityStoneStatue.class, 4);
        registerEntity("dragon_fire_charge", EntityDragonFireCharge.class, 5);
        registerEntity("dragon_ice_charge", EntityDragonIceCharge.class, 6);
        registerEntity("tide_trident", EntityTideTrident.class, 7);
        // Runs last, after every entity class above is registered, so client renderers are bound
        // to registered entities.
        PROXY.preInit();
    }

    private static void registerEntity(String name, Class<? extends Entity> entity, int id) {
        // Every entity is tracked up to 64 blocks away, updated every 3 ticks, with velocity
        // updates sent. INSTANCE must already be set, which Forge does before preInit.
        EntityRegistry.registerModEntity(new ResourceLocation(MODID, name), entity, name, id, INSTANCE, 64, 3, true);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        GameRegistry.registerWorldGenerator(new WorldGenEvents(), 0);
        GameRegistry.registerWorldGenerator(new WorldGenDreadDimension(), 0);
        PROXY.init();
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        logger.info("Ice and Fire loaded, config at {}", config.getConfigFile().getAbsolutePath());
    }

    /**
     * Each player joining gets the server's taming settings.
     */
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side player objects pass this check. The message is built from CONFIG's
        // values at the moment of login.
        if (event.player instanceof EntityPlayerMP) {
            NETWORK_WRAPPER.sendTo(new MessageDragonTamingConfig(CONFIG), (EntityPlayerMP) event.player);
        }
    }
}
