// Stand-in for Minecraft 1.12.2's fireball: moves by its motion each tick.
package net.minecraft.entity.projectile;

import net.minecraft.entity.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;

public abstract class EntityFireball extends Entity {
    public EntityFireball(World world) {
        super(world);
        func_70105_a(1.0F, 1.0F);
    }

    @Override public void func_70071_h_() {
        super.func_70071_h_();
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
    }

    @Override protected void func_70088_a() { }
    @Override protected void func_70037_a(NBTTagCompound compound) { }
    @Override protected void func_70014_b(NBTTagCompound compound) { }
}
