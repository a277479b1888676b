// Stand-in: Forge 1.12.2 config value (single or list).
package net.minecraftforge.common.config;

public class Property {
	public enum Type { STRING, INTEGER, BOOLEAN }

	private final String name;
	private final Type type;
	private final boolean isList;
	private String value;
	private String[] values;
	String comment, defaultValue;

	Property(String name, Type type, String value) { this.name = name; this.type = type; this.value = defaultValue = value; isList = false; }
	Property(String name, Type type, String[] values) { this.name = name; this.type = type; this.values = values; isList = true; }

	public String getName() { return name; }
	public Type getType() { return type; }
	public boolean isList() { return isList; }
	public String getString() { return value; }
	public String[] getStringList() { return values; }
	/** A value that does not parse gives the key's default, as in Forge. */
	public boolean getBoolean() { return Boolean.parseBoolean("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value) ? value : defaultValue); }

	public int getInt() {
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return Integer.parseInt(defaultValue);
		}
	}

	/**
	 * Unlike Forge, setting a value leaves hasChanged() false.
	 */
	public void set(String value) { this.value = value; }
	public void set(String[] values) { this.values = values; }
	/**
	 * The flag is dropped; Forge stores it.
	 */
	public Property setRequiresMcRestart(boolean restart) { return this; }
}
