// Stand-in: Minecraft 1.12.2 damage source with its direct and true causes.
package net.minecraft.util;

import net.minecraft.entity.*;

public class DamageSource {
	private final Entity immediate, source;

	private DamageSource(Entity immediate, Entity source) { this.immediate = immediate; this.source = source; }

	public static DamageSource func_76356_a(Entity projectile, Entity shooter) { return new DamageSource(projectile, shooter); }
	public Entity func_76364_f() { return immediate; }
	public Entity func_76346_g() { return source; }
}
