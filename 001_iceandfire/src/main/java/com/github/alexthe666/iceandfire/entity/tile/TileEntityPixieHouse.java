/*
 * Stores a pixie house's variant and whether a pixie lives in it. func_145839_a and func_189515_b
 * read and write both fields under the keys HouseType and HasPixie, so the two methods must keep
 * the same keys. releasePixie clears the flag, then calls func_70296_d.
 */
package com.github.alexthe666.iceandfire.entity.tile;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileEntityPixieHouse extends TileEntity {
    /**
     * The house variant, 0 to 5, taken from the placed item's damage.
     */
    public int houseType;
    /**
     * Nothing in this class sets it to true; callers assign it directly.
     */
    public boolean hasPixie;

    /**
     * The pixie leaves the house, which stays empty.
     */
    public void releasePixie() {
        this.hasPixie = false;
        this.func_70296_d();
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        this.houseType = compound.func_74762_e("HouseType");
        this.hasPixie = compound.func_74767_n("HasPixie");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        // The compound returned by the super call is ignored; both keys go into the same compound
        // this method returns.
        super.func_189515_b(compound);
        compound.func_74768_a("HouseType", this.houseType);
        compound.func_74757_a("HasPixie", this.hasPixie);
        return compound;
    }
}
