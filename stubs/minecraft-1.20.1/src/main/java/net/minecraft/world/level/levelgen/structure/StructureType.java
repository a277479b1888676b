// Stand-in for Minecraft's StructureType: the codec that builds a structure from its data.
package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.Codec;

@FunctionalInterface
public interface StructureType<S extends Structure> {
    Codec<S> m_226544_();
}
