// Stand-in: Minecraft 1.12.2 statistic.
package net.minecraft.stats;

public class StatBase {
	public final String field_75975_e;

	public StatBase(String id) { field_75975_e = id; }

	@Override public String toString() { return field_75975_e; }
}
