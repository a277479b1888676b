// Stand-in for Minecraft's SurfaceRules: rule and condition trees that pick surface blocks, kept as data.
package net.minecraft.world.level.levelgen;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.placement.CaveSurface;

public final class SurfaceRules {
    public static final ConditionSource f_189375_ = m_202171_(0, false, 0, CaveSurface.FLOOR);

    private SurfaceRules() {
    }

    public interface ConditionSource {
    }

    public interface RuleSource {
    }

    /** One node of the tree: its kind and its arguments. */
    public record Node(String kind, List<Object> args) implements RuleSource, ConditionSource {
    }

    /**
     * Unlike Minecraft's rule sources, which are applied when surfaces are built, each factory
     * here only records its kind and arguments.
     */
    public static RuleSource m_189390_(BlockState state) { return new Node("state", List.of(state)); }
    public static RuleSource m_189394_(ConditionSource condition, RuleSource rule) { return new Node("if_true", List.of(condition, rule)); }
    public static RuleSource m_198272_(RuleSource... rules) { return new Node("sequence", List.of((Object[]) rules)); }

    @SafeVarargs
    public static ConditionSource m_189416_(ResourceKey<Biome>... biomes) { return new Node("biome", List.of((Object[]) biomes)); }

    public static ConditionSource m_189382_(int offset, int surfaceDepthMultiplier) {
        return new Node("water", List.of(offset, surfaceDepthMultiplier));
    }

    public static ConditionSource m_202171_(int offset, boolean addSurfaceDepth, int secondaryDepthRange, CaveSurface surfaceType) {
        return new Node("stone_depth", List.of(offset, addSurfaceDepth, secondaryDepthRange, surfaceType));
    }
}
