// Stand-in for Minecraft's client: its level, player, renderers and particles.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ClientLevel f_91073_;
    public Player f_91074_;
    public final ParticleEngine f_91061_ = new ParticleEngine();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    public final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();

    public static Minecraft m_91087_() { return INSTANCE; }
    public BlockRenderDispatcher m_91289_() { return blockRenderer; }
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

    /** One client tick: the level, then the particles. */
    public void m_91398_() {
        // Only the level and particles tick here; the real client tick also handles input,
        // screens, sounds and the level renderer.
        if (f_91073_ != null) { f_91073_.tick(); }
        f_91061_.m_107388_();
    }
}
