// Stand-in for Minecraft's SurfaceRules: rule and condition trees that pick surface blocks.
package net.minecraft.world.level.levelgen;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.CaveSurface;

public final class SurfaceRules {
    public static final ConditionSource f_189375_ = new StoneDepthCheck(0, false, 0, CaveSurface.FLOOR);

    private SurfaceRules() {
    }

    public interface ConditionSource {
    }

    public interface RuleSource {
    }

    public record StateRule(BlockState state) implements RuleSource {
    }

    public record TestRule(ConditionSource condition, RuleSource rule) implements RuleSource {
    }

    public record SequenceRule(List<RuleSource> rules) implements RuleSource {
    }

    public record BiomeCondition(List<ResourceKey<Biome>> biomes) implements ConditionSource {
    }

    public record WaterCondition(int offset, int surfaceDepthMultiplier) implements ConditionSource {
    }

    public record StoneDepthCheck(int offset, boolean addSurfaceDepth, int secondaryDepthRange, CaveSurface surfaceType) implements ConditionSource {
    }

    public static RuleSource m_189390_(BlockState state) {
        return new StateRule(state);
    }

    public static RuleSource m_189394_(ConditionSource condition, RuleSource rule) {
        return new TestRule(condition, rule);
    }

    public static RuleSource m_198272_(RuleSource... rules) {
        return new SequenceRule(List.of(rules));
    }

    @SafeVarargs
    public static ConditionSource m_189416_(ResourceKey<Biome>... biomes) {
        return new BiomeCondition(List.of(biomes));
    }

    public static ConditionSource m_189382_(int offset, int surfaceDepthMultiplier) {
        return new WaterCondition(offset, surfaceDepthMultiplier);
    }

    public static ConditionSource m_202171_(int offset, boolean addSurfaceDepth, int secondaryDepthRange, CaveSurface surfaceType) {
        return new StoneDepthCheck(offset, addSurfaceDepth, secondaryDepthRange, surfaceType);
    }
}
