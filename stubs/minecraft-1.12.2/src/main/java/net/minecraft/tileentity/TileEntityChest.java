// Stand-in for Minecraft 1.12.2's chest tile entity.
package net.minecraft.tileentity;

public class TileEntityChest extends TileEntityLockableLoot {
}
