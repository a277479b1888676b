// Stand-in for Minecraft's PiecesContainer: a structure's pieces, saved and loaded by their registered names.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

public record PiecesContainer(List<StructurePiece> f_192741_) {

    public ListTag m_192751_(StructurePieceSerializationContext context) {
        ListTag list = new ListTag();
        f_192741_.forEach(piece -> list.add(piece.m_192643_(context)));
        return list;
    }

    public static PiecesContainer m_192753_(ListTag list, StructurePieceSerializationContext context) {
        List<StructurePiece> pieces = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            var tag = list.m_128728_(i);
            // Uses the id as written and lets load errors escape; the game lower-cases it, maps
            // renamed ids and logs failures.
            StructurePieceType type = BuiltInRegistries.registry(Registries.f_256786_).m_7745_(new ResourceLocation(tag.m_128461_("id")));
            if (type != null) { pieces.add(type.m_207257_(context, tag)); }
        }
        return new PiecesContainer(pieces);
    }
}
