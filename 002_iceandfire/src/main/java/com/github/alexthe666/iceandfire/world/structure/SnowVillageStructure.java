/*
 * Decides for each candidate chunk whether a snow village is placed, then builds its pieces.
 * Checks run in order: config switch and dimension filter, a random thinning roll, then a
 * cold-biome test at the surface point two blocks into the chunk; any failure returns no stub. A
 * passing chunk gets a stub at that point whose builder lays out pieces and discards villages with
 * too few buildings.
 */
package com.github.alexthe666.iceandfire.world.structure;

import com.github.alexthe666.iceandfire.IafConfig;
import com.github.alexthe666.iceandfire.world.IafStructureTypes;
import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.QuartPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraftforge.common.Tags;
import net.minecraftforge.server.ServerLifecycleHooks;

import org.jetbrains.annotations.NotNull;

/**
 * Snow Villages: generated in cold biomes, in the dimensions the config allows.
 */
public class SnowVillageStructure extends Structure {

    public static final Codec<SnowVillageStructure> CODEC = SnowVillageStructure.m_226607_(SnowVillageStructure::new);

    /**
     * A 12 by 12 chunk count used as the pass threshold of the chance roll.
     */
    private static final int CHUNKS_PER_CELL = 12 * 12;

    public SnowVillageStructure(StructureSettings settings) {
        super(settings);
    }

    @NotNull
    @Override
    protected Optional<GenerationStub> m_214086_(@NotNull GenerationContext context) {
        if (!IafConfig.generateSnowVillages || !isDimensionAllowed(context)) {
            return Optional.empty();
        }

        // With a chance of 288, nextInt(288) passes below 144, so half of the chunks survive; a
        // chance of 144 or less skips the roll and always passes.
        if (IafConfig.generateSnowVillageChance > CHUNKS_PER_CELL
            && context.f_226626_().m_188503_(IafConfig.generateSnowVillageChance) >= CHUNKS_PER_CELL) {
            return Optional.empty();
        }

        ChunkPos chunkPos = context.f_226628_();

        int centerX = chunkPos.m_45604_() + 2;
        int centerZ = chunkPos.m_45605_() + 2;

        // Height comes from the worldgen surface heightmap at the offset point.
        int y = context.f_226622_().m_223235_(
            centerX,
            centerZ,
            Heightmap.Types.WORLD_SURFACE_WG,
            context.f_226629_(),
            context.f_226624_());

        // Block coordinates are converted to the 4-block quart grid that biome lookups use.
        Holder<Biome> biome = context.f_226623_().m_203407_(
            QuartPos.m_175400_(centerX),
            QuartPos.m_175400_(y),
            QuartPos.m_175400_(centerZ),
            context.f_226624_().m_224579_());

        if (!biome.m_203656_(Tags.Biomes.IS_COLD)) {
            return Optional.empty();
        }

        // The lambda captures the context, so pieces draw from the same random source the chance
        // roll already advanced.
        return Optional.of(new GenerationStub(new BlockPos(centerX, y, centerZ),
            builder -> generatePieces(builder, context, centerX, centerZ)));
    }

    /**
     * Builds the village pieces; a village with two or fewer non-path pieces has
     * all of its pieces dropped.
     */
    private static void generatePieces(StructurePiecesBuilder builder, GenerationContext context, int centerX, int centerZ) {
        SnowVillagePieces.generate(builder, context.f_226626_(), centerX, centerZ, 0);
        int buildings = 0;

        // Every piece that is not a Path counts; for example a well, two paths and one hut make 2
        // buildings, and that village is cleared.
        for (StructurePiece piece : builder.m_192780_().f_192741_()) {
            if (!(piece instanceof SnowVillagePieces.Path)) {
                buildings++;
            }
        }

        if (buildings <= 2) {
            builder.m_192796_();
        }
    }

    private static boolean isDimensionAllowed(GenerationContext context) {
        // With no running server, every dimension is allowed.
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();

        if (server == null) {
            return true;
        }

        for (ServerLevel level : server.m_129785_()) {
            // The level is matched by chunk generator identity with the context's generator.
            if (level.m_7726_().m_8481_() == context.f_226622_()) {
                ResourceLocation id = level.m_46472_().m_135782_();
                // In whitelist mode only listed dimensions pass; otherwise the list acts as a
                // blacklist.
                return IafConfig.snowVillageDimensionWhitelist == IafConfig.snowVillageDimensions.contains(id);
            }
        }

        // A generator that no loaded level uses is allowed.
        return true;
    }

    @NotNull
    @Override
    public StructureType<?> m_213658_() {
        return IafStructureTypes.SNOW_VILLAGE.get();
    }
}
