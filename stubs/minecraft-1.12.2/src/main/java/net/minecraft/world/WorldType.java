// Stand-in: Minecraft 1.12.2 world type.
package net.minecraft.world;

public class WorldType {
	public static final WorldType field_77137_b = new WorldType();
}
