// Stand-in for Minecraft's FluidState: water or none.
package net.minecraft.world.level.material;

public final class FluidState {
    public static final FluidState EMPTY = new FluidState(true);
    /**
     * All water shares this one state, whatever its level; the game has separate states for source
     * and flowing water at each level.
     */
    public static final FluidState WATER = new FluidState(false);
    private final boolean empty;

    private FluidState(boolean empty) { this.empty = empty; }
    public boolean m_76178_() { return empty; }
}
