// Stand-in for FML 1.12.2's config GUI entry.
package net.minecraftforge.fml.client.config;

public interface IConfigElement {
    String getName();
}
