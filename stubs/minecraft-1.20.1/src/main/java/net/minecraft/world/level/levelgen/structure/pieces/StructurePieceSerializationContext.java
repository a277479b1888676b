// Stand-in for Minecraft's StructurePieceSerializationContext.
package net.minecraft.world.level.levelgen.structure.pieces;

import net.minecraft.core.RegistryAccess;

/**
 * Carries only registry access; the game's context also carries the resource and structure
 * template managers.
 */
public record StructurePieceSerializationContext(RegistryAccess registryAccess) {
}
