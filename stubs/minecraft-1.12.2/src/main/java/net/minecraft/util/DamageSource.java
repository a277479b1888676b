// Stand-in: Minecraft 1.12.2 damage source with its direct and true causes.
package net.minecraft.util;

import net.minecraft.entity.*;

public class DamageSource {
	public final String field_76373_n;
	private final Entity immediate, source;

	public DamageSource(String type, Entity immediate, Entity source) { field_76373_n = type; this.immediate = immediate; this.source = source; }

	public static DamageSource func_76356_a(Entity projectile, Entity shooter) { return new DamageSource("thrown", projectile, shooter); }
	public Entity func_76364_f() { return immediate; }
	public Entity func_76346_g() { return source; }
}
