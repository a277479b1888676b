// Stand-in: FML 1.12.2 config GUI entry.
package net.minecraftforge.fml.client.config;

public interface IConfigElement {
	String getName();
}
