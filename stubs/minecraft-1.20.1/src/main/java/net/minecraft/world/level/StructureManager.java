// Stand-in for Minecraft's StructureManager: the level's structure starts.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureManager {
    public final List<StructureStart> starts = new ArrayList<>();
}
