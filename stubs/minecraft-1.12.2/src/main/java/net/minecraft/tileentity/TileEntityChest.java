// Stand-in: Minecraft 1.12.2 chest tile entity.
package net.minecraft.tileentity;

public class TileEntityChest extends TileEntityLockableLoot {
}
