// Stand-in for Minecraft's VoxelShape: a full block or nothing.
package net.minecraft.world.phys.shapes;

public final class VoxelShape {
    static final VoxelShape BLOCK = new VoxelShape(false);
    static final VoxelShape EMPTY = new VoxelShape(true);
    private final boolean empty;

    private VoxelShape(boolean empty) { this.empty = empty; }
    public boolean m_83281_() { return empty; }
}
