/*
 * Registers the snow village structure type, which returns SnowVillageStructure's codec.
 */
package com.github.alexthe666.iceandfire.world;

import com.github.alexthe666.iceandfire.world.structure.SnowVillageStructure;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class IafStructureTypes {
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES = DeferredRegister.create(Registries.f_256938_, "iceandfire");

    /**
     * The outer lambda is the register's supplier, and the inner one is the StructureType itself,
     * whose single method returns the codec.
     */
    public static final RegistryObject<StructureType<SnowVillageStructure>> SNOW_VILLAGE = STRUCTURE_TYPES.register("snow_village", () -> () -> SnowVillageStructure.CODEC);
}
