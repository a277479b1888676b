// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

public final class MapColor {
    public static final MapColor f_283947_ = new MapColor(0x707070);
    public final int col;

    private MapColor(int col) { this.col = col; }
}
