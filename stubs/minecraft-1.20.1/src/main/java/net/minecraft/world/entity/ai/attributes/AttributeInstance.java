// Stand-in for Minecraft's AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(double baseValue) { this.baseValue = baseValue; }
    public void m_22100_(double value) { baseValue = value; }
    /**
     * Gives the base value only; Minecraft's instance also applies its modifiers.
     */
    public double m_22135_() { return baseValue; }
}
