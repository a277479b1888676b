/*
 * Base for the dragon entities. It stores sex, age in days, variant, the aging switch, sleep
 * state, hunger and an optional home position, and saves them to and loads them from NBT. Age
 * drives both the bounding size set in growDragon and the maximum health override. Loading
 * therefore goes through growDragon, which restores the size along with the age.
 */
package com.github.alexthe666.iceandfire.entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * State shared by the fire, ice and lightning dragons.
 */
public abstract class EntityDragonBase extends EntityLiving {
    /**
     * Only meaningful while hasHomePosition is true; saving with the flag set requires homePos to
     * be non-null.
     */
    public HomePosition homePos;
    public boolean hasHomePosition;
    private boolean male, agingDisabled, sleeping;
    private int ageInDays, variant, hunger;

    public EntityDragonBase(World world) {
        super(world);
    }

    /**
     * Grows the dragon to the given age in days; health and size follow the age, up to an adult at 125 days.
     */
    public void growDragon(int ageInDays) {
        // Example: 50 days gives scale 0.4 and a 3 by 3 size, while 125 days or more gives the
        // full 6 by 6.
        this.ageInDays = Math.max(0, ageInDays);
        float scale = Math.min(ageInDays, 125) / 125F;
        this.func_70105_a(1F + 5F * scale, 1F + 5F * scale);
    }

    @Override
    public float func_110138_aP() {
        // Uses the stored age: 0 days gives 20, 50 days gives 212, and any age from 125 up gives
        // 500.
        return 20F + 480F * Math.min(ageInDays, 125) / 125F;
    }

    public int getAgeInDays() {
        return ageInDays;
    }

    public void setGender(boolean male) {
        this.male = male;
    }


    public void setAgingDisabled(boolean agingDisabled) {
        this.agingDisabled = agingDisabled;
    }


    public void setVariant(int variant) {
        this.variant = variant;
    }


    public void setSleeping(boolean sleeping) {
        this.sleeping = sleeping;
    }

    public boolean isSleeping() {
        return sleeping;
    }

    /**
     * Hunger runs from 0 (starving) to 100 (full).
     */
    public void setHunger(int hunger) {
        // Out-of-range values are pinned; e.g. 130 becomes 100 and -5 becomes 0.
        this.hunger = Math.max(0, Math.min(100, hunger));
    }

    public int getHunger() {
        return hunger;
    }

    @Override
    protected void func_70014_b(NBTTagCompound compound) {
        super.func_70014_b(compound);
        compound.func_74757_a("Gender", male);
        compound.func_74768_a("AgeInDays", ageInDays);
        compound.func_74768_a("Variant", variant);
        compound.func_74757_a("AgingDisabled", agingDisabled);
        compound.func_74757_a("Sleeping", sleeping);
        compound.func_74768_a("Hunger", hunger);
        // The position is packed into one long. Without a home position the key is left out, which
        // is how loading tells the two cases apart.
        if (hasHomePosition) {
            compound.func_74772_a("HomePos", homePos.position.func_177986_g());
        }
    }

    @Override
    protected void func_70037_a(NBTTagCompound compound) {
        super.func_70037_a(compound);
        male = compound.func_74767_n("Gender");
        // Going through growDragon rather than setting the field also restores the size. A missing
        // key reads as 0, giving a newborn-sized dragon.
        growDragon(compound.func_74762_e("AgeInDays"));
        variant = compound.func_74762_e("Variant");
        agingDisabled = compound.func_74767_n("AgingDisabled");
        sleeping = compound.func_74767_n("Sleeping");
        hunger = compound.func_74762_e("Hunger");
        hasHomePosition = compound.func_74764_b("HomePos");
        if (hasHomePosition) {
            homePos = new HomePosition(BlockPos.func_177969_a(compound.func_74763_f("HomePos")), field_70170_p);
        }
    }
}
