// Stand-in for Minecraft 1.12.2's dropped item: flies by its motion under gravity until it rests on a solid block.
package net.minecraft.entity.item;

import net.minecraft.entity.*;
import net.minecraft.item.*;
import net.minecraft.nbt.*;
import net.minecraft.util.math.*;
import net.minecraft.world.*;

public class EntityItem extends Entity {
    private final ItemStack stack;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.stack = stack;
        func_70105_a(0.25F, 0.25F);
        func_70012_b(x, y, z, 0.0F, 0.0F);
    }

    public ItemStack func_92059_d() { return stack; }

    @Override public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70122_E) return;
        field_70181_x -= 0.04D;
        double y = field_70163_u + field_70181_x;
        if (field_70170_p.func_180495_p(new BlockPos(field_70165_t + field_70159_w, y, field_70161_v + field_70179_y)).func_185904_a().func_76220_a()) {
            field_70122_E = true;
            field_70159_w = field_70181_x = field_70179_y = 0.0D;
        } else {
            func_70107_b(field_70165_t + field_70159_w, y, field_70161_v + field_70179_y);
        }
    }

    @Override protected void func_70088_a() { }
    @Override protected void func_70037_a(NBTTagCompound compound) { }
    @Override protected void func_70014_b(NBTTagCompound compound) { }
}
