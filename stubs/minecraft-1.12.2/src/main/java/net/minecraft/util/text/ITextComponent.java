// Stand-in: Minecraft 1.12.2 chat component.
package net.minecraft.util.text;

public interface ITextComponent {
}
