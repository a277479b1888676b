// Stand-in: Minecraft 1.12.2 baked model, with Forge's perspective hook.
package net.minecraft.client.renderer.block.model;

import java.util.*;
import javax.vecmath.*;
import net.minecraft.block.state.*;
import net.minecraft.client.renderer.texture.*;
import net.minecraft.util.*;
import org.apache.commons.lang3.tuple.*;

public interface IBakedModel {
	List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand);
	boolean func_177555_b();
	boolean func_177556_c();
	boolean func_188618_c();
	TextureAtlasSprite func_177554_e();
	ItemOverrideList func_188617_f();

	default ItemCameraTransforms func_177552_f() { return ItemCameraTransforms.field_178357_a; }

	/** No transform for the view gives a null matrix, as Forge does for identity transforms. */
	default Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType type) { return Pair.of(this, null); }
}
