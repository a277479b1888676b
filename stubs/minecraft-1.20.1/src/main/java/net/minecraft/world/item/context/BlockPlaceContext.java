// Stand-in for Minecraft's BlockPlaceContext: the position next to the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext context) { super(context.m_43723_(), context.m_43724_(), context.hitResult()); }
    @Override
    public BlockPos m_8083_() { return hitResult().m_82425_().m_121945_(hitResult().m_82434_()); }
}
