/*
 * Swaps the tide trident's inventory model at bake time for a wrapper that draws a separate held
 * model in the four hand views and keeps the icon model for every other view. At render time the
 * override list builds a fresh wrapper per stack, carrying a charging flag taken from the holding
 * entity, and handlePerspective uses that flag to choose a resting pose or a flipped throwing
 * grip. A registered tint also darkens stacks the item reports as empty.
 */
package com.github.alexthe666.iceandfire.client.model;

import com.github.alexthe666.iceandfire.item.IafItemRegistry;
import com.github.alexthe666.iceandfire.item.ItemTideTrident;

import java.util.Collections;
import java.util.List;

import javax.vecmath.Matrix4f;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Subscribing on the client event bus lets both static handlers run during startup without being
 * wired up by hand.
 */
@Mod.EventBusSubscriber(modid = "iceandfire", value = Side.CLIENT)
public final class TideTridentItemModel implements IBakedModel
{
	private final IBakedModel icon;
	private final IBakedModel held;
	/**
	 * Only the override list sets this; the instance registered in bake always holds false.
	 */
	private final boolean charging;

	private TideTridentItemModel(IBakedModel icon, IBakedModel held)
	{
		this(icon, held, false);
	}

	private TideTridentItemModel(IBakedModel icon, IBakedModel held, boolean charging)
	{
		this.icon = icon;
		this.held = held;
		this.charging = charging;
	}

	@SubscribeEvent
	public static void registerItemColors(ColorHandlerEvent.Item event)
	{
		// Greys the trident out while it is empty
		event.getItemColors().func_186730_a((stack, tintIndex) -> ItemTideTrident.isEmpty(stack) ? 0x888888 : 0xffffff, IafItemRegistry.tide_trident);
	}

	@SubscribeEvent
	public static void bake(ModelBakeEvent event)
	{
		ModelResourceLocation inventory = new ModelResourceLocation("iceandfire:tide_trident", "inventory");
		IBakedModel icon = event.getModelRegistry().func_82594_a(inventory);
		IBakedModel held = event.getModelRegistry().func_82594_a(new ModelResourceLocation("iceandfire:tide_trident_in_hand", "inventory"));
		// If either model is missing, the registry keeps its default model and none of this
		// wrapper's behaviour applies.
		if (icon != null && held != null)
		{
			event.getModelRegistry().func_82595_a(inventory, new TideTridentItemModel(icon, held));
		}
	}

	@Override
	public Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType type)
	{
		switch (type)
		{
			case FIRST_PERSON_RIGHT_HAND:
			case FIRST_PERSON_LEFT_HAND:
			case THIRD_PERSON_RIGHT_HAND:
			case THIRD_PERSON_LEFT_HAND:
				// The held model's own matrix is the base for every hand case, and its model is
				// the one drawn.
				Pair<? extends IBakedModel, Matrix4f> perspective = held.handlePerspective(type);
				if (!charging)
				{
					// Resting pose in first person: tilted and shifted aside
					if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND || type == ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND)
					{
						Matrix4f resting = new Matrix4f();
						// rotX fills the whole matrix, translation included, so the translation
						// entries must be written after it.
						resting.rotX((float) Math.toRadians(-25.0));
						resting.m03 = 0.25F;
						resting.m13 = -0.08F;
						resting.m23 = -0.15F;
						if (perspective.getRight() != null)
						{
							// vecmath mul sets this = this * m, so held's matrix acts on vertices
							// before the tilt and shift.
							resting.mul(perspective.getRight());
						}
						moveShaftBack(resting, 0.45F);
						return Pair.of(perspective.getLeft(), resting);
					}
					return perspective;
				}

				// While charging, the trident is flipped and rolled into a throwing grip
				Matrix4f transform = new Matrix4f();
				// A new Matrix4f is all zeros, so without setIdentity every vertex would collapse
				// to the origin when held gives no matrix.
				if (perspective.getRight() == null)
				{
					transform.setIdentity();
				}
				else
				{
					transform.set(perspective.getRight());
				}

				// Result is base * rotZ(pi) * rotY(pi/2): vertices are first turned a quarter
				// about Y, then half over about Z, then through held's matrix.
				Matrix4f reverse = new Matrix4f();
				reverse.rotZ((float) Math.PI);
				transform.mul(reverse);

				Matrix4f roll = new Matrix4f();
				roll.rotY((float) Math.PI / 2.0F);
				transform.mul(roll);

				if (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND || type == ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND)
				{
					// Charging pulls the shaft further back than the resting 0.45; third person
					// gets no offset.
					moveShaftBack(transform, 0.65F);
				}
				return Pair.of(perspective.getLeft(), transform);
			default:
				// The GUI, ground, fixed, head and any other view use the icon model and its
				// transform.
				return icon.handlePerspective(type);
		}
	}

	private static void moveShaftBack(Matrix4f transform, float distance)
	{
		Matrix4f offset = new Matrix4f();
		offset.setIdentity();
		// Appended on the right, this Y shift acts in model space before every earlier factor,
		// e.g. -0.45 before held's matrix and the tilt.
		offset.m13 = -distance;
		transform.mul(offset);
	}

	@Override
	public List<BakedQuad> func_188616_a(IBlockState state, EnumFacing side, long rand)
	{
		// Hand views draw the held model returned by handlePerspective, so these quads serve only
		// the icon views.
		return icon.func_188616_a(state, side, rand);
	}

	@Override
	public boolean func_177555_b()
	{
		return icon.func_177555_b();
	}

	@Override
	public boolean func_177556_c()
	{
		return icon.func_177556_c();
	}

	@Override
	public boolean func_188618_c()
	{
		return false;
	}

	@Override
	public TextureAtlasSprite func_177554_e()
	{
		return icon.func_177554_e();
	}

	@Override
	public ItemOverrideList func_188617_f()
	{
		return new ItemOverrideList(Collections.emptyList())
		{
			@Override
			public IBakedModel handleItemState(IBakedModel original, ItemStack stack, World world, EntityLivingBase entity)
			{
				// The == test compares by reference, so only the exact stack instance counts as in
				// use.
				boolean using = entity != null && entity.func_184587_cr() && entity.func_184607_cu() == stack;
				// The icon's own override list runs first so any per-stack icon variant is kept;
				// held is passed through unchanged.
				IBakedModel resolvedIcon = icon.func_188617_f().handleItemState(icon, stack, world, entity);
				return new TideTridentItemModel(resolvedIcon, held, using);
			}
		};
	}
}
