// Stand-in for Minecraft's Structure: finds a generation point, builds the pieces into a start.
package net.minecraft.world.level.levelgen.structure;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

public abstract class Structure {
    protected Structure(StructureSettings settings) {
    }

    public static <S extends Structure> Codec<S> m_226607_(Function<StructureSettings, S> factory) {
        // Ignores the data and always gives empty settings, unlike Minecraft's codec, which reads
        // them.
        return json -> factory.apply(new StructureSettings());
    }

    protected abstract Optional<GenerationStub> m_214086_(GenerationContext context);

    public abstract StructureType<?> m_213658_();

    /** Runs the structure at a chunk: a start with its pieces, or null when nothing generates. */
    public StructureStart m_226596_(GenerationContext context) {
        // Nothing generating gives null, where Minecraft gives its shared invalid start, and no
        // biome check is made.
        Optional<GenerationStub> stub = m_214086_(context);
        if (stub.isEmpty()) { return null; }
        StructurePiecesBuilder builder = new StructurePiecesBuilder();
        stub.get().generator().accept(builder);
        StructureStart start = new StructureStart(builder.m_192780_());
        return start.pieces().f_192741_().isEmpty() ? null : start;
    }

    public record StructureSettings() {
    }

    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
    }

    public record GenerationContext(ChunkGenerator f_226622_, BiomeSource f_226623_, RandomState f_226624_, RandomSource f_226626_, ChunkPos f_226628_, LevelHeightAccessor f_226629_) {
    }
}
