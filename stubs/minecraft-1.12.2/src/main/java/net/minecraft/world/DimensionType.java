// Stand-in: Minecraft 1.12.2 dimension kinds, with Forge's registration of new ones.
package net.minecraft.world;

public class DimensionType {
	public static final DimensionType OVERWORLD = new DimensionType("overworld", WorldProviderSurface.class);
	private final String name;
	private final Class<? extends WorldProvider> providerClass;

	private DimensionType(String name, Class<? extends WorldProvider> providerClass) { this.name = name; this.providerClass = providerClass; }

	/**
	 * Drops suffix, id and keepLoaded and records nothing; Forge adds a new DimensionType value.
	 */
	public static DimensionType register(String name, String suffix, int id, Class<? extends WorldProvider> provider, boolean keepLoaded) {
		return new DimensionType(name, provider);
	}

	public String func_186065_b() { return name; }

	public WorldProvider func_186070_d() {
		try {
			return providerClass.getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Could not create provider " + providerClass, e);
		}
	}
}
