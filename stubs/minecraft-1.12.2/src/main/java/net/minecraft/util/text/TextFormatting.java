// Stand-in: Minecraft 1.12.2 chat colour codes.
package net.minecraft.util.text;

public enum TextFormatting {
	/**
	 * Only two of vanilla's codes exist.
	 */
	DARK_GRAY('8'), GRAY('7');
	private final char code;
	TextFormatting(char code) { this.code = code; }
	@Override public String toString() { return "\u00a7" + code; }
}
