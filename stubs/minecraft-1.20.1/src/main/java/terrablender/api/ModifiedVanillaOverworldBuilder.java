// Stand-in for TerraBlender's ModifiedVanillaOverworldBuilder: the vanilla overworld layout with biomes swapped.
package terrablender.api;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.datafixers.util.Pair;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;

public class ModifiedVanillaOverworldBuilder {
    /**
     * These four fixed points stand in for TerraBlender's full vanilla overworld parameter layout.
     */
    private static final Map<Climate.ParameterPoint, ResourceKey<Biome>> VANILLA = new LinkedHashMap<>();

    static {
        VANILLA.put(new Climate.ParameterPoint(0.0F, 0.0F), Biomes.f_48202_);
        VANILLA.put(new Climate.ParameterPoint(-0.8F, 0.0F), Biomes.f_186761_);
        VANILLA.put(new Climate.ParameterPoint(0.8F, -0.5F), Biomes.f_48203_);
        VANILLA.put(new Climate.ParameterPoint(0.2F, 0.4F), Biomes.f_48205_);
    }

    private final Map<ResourceKey<Biome>, ResourceKey<Biome>> replacements = new HashMap<>();

    public void replaceBiome(ResourceKey<Biome> original, ResourceKey<Biome> replacement) { replacements.put(original, replacement); }

    List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> build() {
        return VANILLA.entrySet().stream().map(e -> Pair.of(e.getKey(), replacements.getOrDefault(e.getValue(), e.getValue()))).toList();
    }
}
