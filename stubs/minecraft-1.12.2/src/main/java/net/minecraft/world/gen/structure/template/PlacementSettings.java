// Stand-in: Minecraft 1.12.2 template placement options.
package net.minecraft.world.gen.structure.template;

import net.minecraft.util.*;
import net.minecraft.world.gen.structure.*;

/**
 * Only mirror, rotation and box, while Minecraft's settings have more options.
 */
public class PlacementSettings {
	Mirror mirror = Mirror.NONE;
	Rotation rotation = Rotation.NONE;
	StructureBoundingBox box;

	public PlacementSettings func_186214_a(Mirror mirror) { this.mirror = mirror; return this; }
	public PlacementSettings func_186220_a(Rotation rotation) { this.rotation = rotation; return this; }
	public PlacementSettings func_186223_a(StructureBoundingBox box) { this.box = box; return this; }
}
