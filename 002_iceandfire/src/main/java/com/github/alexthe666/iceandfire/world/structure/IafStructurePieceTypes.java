/*
 * Registers five snow village structure piece types in the iceandfire namespace through a deferred
 * register, each type given as a constructor reference of a snow village piece class. A
 * DeferredRegister only creates its entries once it is attached to an event bus.
 */
package com.github.alexthe666.iceandfire.world.structure;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class IafStructurePieceTypes {

    public static final DeferredRegister<StructurePieceType> PIECE_TYPES =
        DeferredRegister.create(Registries.f_256786_, "iceandfire");

    /**
     * Each constructor reference serves as the piece type, so that class rebuilds a saved piece of
     * this type; ids must stay stable for pieces already generated to load.
     */
    public static final RegistryObject<StructurePieceType> SNOW_VILLAGE_WELL = PIECE_TYPES.register("snow_village_well", () -> SnowVillagePieces.Well::new);
    public static final RegistryObject<StructurePieceType> SNOW_VILLAGE_PATH = PIECE_TYPES.register("snow_village_path", () -> SnowVillagePieces.Path::new);
    public static final RegistryObject<StructurePieceType> SNOW_VILLAGE_TORCH = PIECE_TYPES.register("snow_village_torch", () -> SnowVillagePieces.Torch::new);
    public static final RegistryObject<StructurePieceType> SNOW_VILLAGE_LAMP = PIECE_TYPES.register("snow_village_lamp", () -> SnowVillagePieces.TorchNew::new);
    public static final RegistryObject<StructurePieceType> SNOW_VILLAGE_HUT = PIECE_TYPES.register("snow_village_hut", () -> SnowVillagePieces.WoodHut::new);
}
