/*
 * Mod entry point. The constructor attaches every deferred registry and the attribute listener to
 * the mod event bus, registers the one network message and the dragonforge recipe condition, and
 * puts the static handlers of three classes on the Forge bus. It then sets up optional
 * compatibility, and onPlayerLoggedIn later sends each joining player the server's dragonforge
 * mode over the channel.
 */
package com.github.alexthe666.iceandfire;

import com.github.alexthe666.iceandfire.block.DragonForgeType;
import com.github.alexthe666.iceandfire.block.IafBlockRegistry;
import com.github.alexthe666.iceandfire.compat.FirstAidCompat;
import com.github.alexthe666.iceandfire.compat.ModCompatList;
import com.github.alexthe666.iceandfire.compat.TerraBlenderCompat;
import com.github.alexthe666.iceandfire.compat.spartan.SpartanCompat;
import com.github.alexthe666.iceandfire.entity.IafEntityRegistry;
import com.github.alexthe666.iceandfire.entity.props.EntityDataProvider;
import com.github.alexthe666.iceandfire.entity.tile.IafTileEntityRegistry;
import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.github.alexthe666.iceandfire.item.blooded.ItemBloodedArmor;
import com.github.alexthe666.iceandfire.message.MessageSyncDragonforgeMode;
import com.github.alexthe666.iceandfire.misc.IafMobEffects;
import com.github.alexthe666.iceandfire.recipe.DragonforgeModeCondition;
import com.github.alexthe666.iceandfire.recipe.IafRecipeSerializers;
import com.github.alexthe666.iceandfire.world.IafStructureTypes;
import com.github.alexthe666.iceandfire.world.structure.IafStructurePieceTypes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.crafting.CraftingHelper;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(IceAndFire.MODID)
public class IceAndFire {
    public static final String MODID = "iceandfire";
    public static final Logger LOGGER = LogManager.getLogger(MODID);
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Client and server accept a peer only if its version string equals "1"; raising
     * PROTOCOL_VERSION cuts off peers still on the old value.
     */
    public static final SimpleChannel NETWORK_WRAPPER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, "main_channel"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public IceAndFire(IEventBus modEventBus) {
        IafMobEffects.EFFECTS.register(modEventBus);
        IafStructurePieceTypes.PIECE_TYPES.register(modEventBus);
        IafStructureTypes.STRUCTURE_TYPES.register(modEventBus);
        IafEntityRegistry.ENTITIES.register(modEventBus);
        IafItemRegistry.ITEMS.register(modEventBus);
        IafBlockRegistry.BLOCKS.register(modEventBus);
        IafTileEntityRegistry.TYPES.register(modEventBus);
        IafRecipeSerializers.SERIALIZERS.register(modEventBus);
        modEventBus.addListener(IafEntityRegistry::bakeAttributes);

        // Index 0 identifies this message on the wire, so another message must use a different
        // index; write and read must encode the same fields in the same order.
        NETWORK_WRAPPER.registerMessage(0, MessageSyncDragonforgeMode.class, MessageSyncDragonforgeMode::write, MessageSyncDragonforgeMode::read, MessageSyncDragonforgeMode::handle);
        CraftingHelper.register(DragonforgeModeCondition.Serializer.INSTANCE);
        // Registering the class rather than an instance subscribes only static @SubscribeEvent
        // methods, so onPlayerLoggedIn must stay static.
        MinecraftForge.EVENT_BUS.register(IceAndFire.class);
        MinecraftForge.EVENT_BUS.register(EntityDataProvider.class);
        MinecraftForge.EVENT_BUS.register(ItemBloodedArmor.class);

        // SpartanCompat and TerraBlenderCompat are always initialized; first aid is initialized
        // only when that mod is present, and for enhanced visuals the code only sets a flag.
        SpartanCompat.init(modEventBus);
        TerraBlenderCompat.init();
        if (ModList.get().isLoaded("firstaid")) {
            FirstAidCompat.init();
        }
        if (ModList.get().isLoaded("enhancedvisuals")) {
            ModCompatList.isEVon = true;
        }
        // Logs the three compat states once, at construction.
        LOGGER.info("Compat: spartan weapons {}, first aid {}, enhanced visuals {}", SpartanCompat.isEnabled(), FirstAidCompat.isLoaded(), ModCompatList.isEVon);
    }

    // Tells a joining player which dragonforge mode this server runs.
    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // The pattern check limits sending to server-side players; for any other entity nothing is
        // sent.
        if (event.getEntity() instanceof ServerPlayer player) {
            // PacketDistributor.PLAYER sends to this one player, carrying the value
            // DragonForgeType.individualForges returns at login.
            NETWORK_WRAPPER.send(PacketDistributor.PLAYER.with(() -> player), new MessageSyncDragonforgeMode(DragonForgeType.individualForges()));
        }
    }
}
