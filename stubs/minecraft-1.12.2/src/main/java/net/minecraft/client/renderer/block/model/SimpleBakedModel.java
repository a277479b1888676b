// Stand-in: Minecraft 1.12.2 plain baked model.
package net.minecraft.client.renderer.block.model;

import java.util.*;
import net.minecraft.block.state.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.util.*;

public class SimpleBakedModel implements IBakedModel {
	private final TextureAtlasSprite sprite = new TextureAtlasSprite(0.0F, 1.0F, 0.0F, 1.0F);

	/**
	 * Always empty; Minecraft's returns the quads it was built with for that side.
	 */
	@Override public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand) { return Collections.emptyList(); }
	@Override public boolean func_177555_b() { return true; }
	@Override public boolean func_177556_c() { return false; }
	@Override public boolean func_188618_c() { return false; }
	@Override public TextureAtlasSprite func_177554_e() { return sprite; }
	@Override public ItemOverrideList func_188617_f() { return ItemOverrideList.field_188022_a; }
}
