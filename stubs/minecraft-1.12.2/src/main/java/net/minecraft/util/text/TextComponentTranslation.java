// Stand-in: Minecraft 1.12.2 translated chat component.
package net.minecraft.util.text;

public class TextComponentTranslation implements ITextComponent {
	private final String key;

	/**
	 * Arguments are dropped, and toString gives only the key.
	 */
	public TextComponentTranslation(String key, Object... args) { this.key = key; }

	@Override public String toString() { return key; }
}
