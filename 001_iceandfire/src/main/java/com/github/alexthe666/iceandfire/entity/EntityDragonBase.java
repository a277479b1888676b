package com.github.alexthe666.iceandfire.entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

/**
 * State shared by the fire, ice and lightning dragons.
 */
public abstract class EntityDragonBase extends EntityLiving {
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
        this.ageInDays = Math.max(0, ageInDays);
        float scale = Math.min(ageInDays, 125) / 125F;
        this.func_70105_a(1F + 5F * scale, 1F + 5F * scale);
    }

    @Override
    public float func_110138_aP() {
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
        this.hunger = Math.max(0, Math.min(100, hunger));
    }

    public int getHunger() {
        return hunger;
    }
}
