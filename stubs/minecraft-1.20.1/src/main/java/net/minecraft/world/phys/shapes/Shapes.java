// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

public final class Shapes {
    private Shapes() {
    }

    public static VoxelShape m_83144_() { return VoxelShape.BLOCK; }
    public static VoxelShape m_83040_() { return VoxelShape.EMPTY; }
}
