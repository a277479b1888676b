/*
 * Builds and draws a client-side block model for EntityAutomatonFlying out of ModelRenderer parts.
 * The constructor makes each part, gives it its boxes and fixed angles, and then links the parts
 * into a tree under AutomatonMain before calling updateDefaultPose. Drawing starts at
 * func_78088_a, which first runs animate and then renders only the AutomatonMain root. While the
 * entity is awake, animate adds to the angle fields that setRotateAngle writes on Wing, Pot1 and
 * Pot2. renderStatue calls resetToDefaultPose, which depends on the pose captured at the end of
 * the constructor.
 */
package com.github.alexthe666.iceandfire.client.model;

import com.github.alexthe666.iceandfire.entity.EntityAutomatonFlying;

import net.ilexiconn.llibrary.client.model.ModelAnimator;
import net.ilexiconn.llibrary.server.animation.IAnimatedEntity;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Subclasses ModelDragonBase so that it can use the inherited setRotateAngle override point,
 * updateDefaultPose and resetToDefaultPose, and so that renderStatue can be called on it.
 */
public class ModelAutomatonFlying extends ModelDragonBase {

	/**
	 * Root of the part tree and the only part that func_78088_a renders directly, so every other
	 * part is drawn through it.
	 */
	public ModelRenderer AutomatonMain;
	/**
	 * Main body part under AutomatonMain, and the parent of most of the numbered D_BODY parts, of
	 * Shooter and of Wing.
	 */
	public ModelRenderer Detector;
	public ModelRenderer Connector;
	public ModelRenderer Ammo;
	public ModelRenderer D_BODYChildChild0;
	public ModelRenderer D_BODYChildChild1;
	/**
	 * Parent of the two crossed 42-unit bars. Its y angle is the value that animate increases
	 * while the entity is awake.
	 */
	public ModelRenderer Wing;
	public ModelRenderer Shooter;
	public ModelRenderer D_BODYChildChild0_1;
	public ModelRenderer D_BODYChildChild1_1;
	public ModelRenderer D_BODYChildChild2;
	public ModelRenderer D_BODYChildChild3;
	public ModelRenderer D_BODYChildChild4;
	public ModelRenderer D_BODYChildChild5;
	public ModelRenderer D_BODYChildChild6;
	public ModelRenderer D_BODYChildChild7;
	public ModelRenderer D_BODYChildChild8;
	public ModelRenderer D_BODYChildChild9;
	public ModelRenderer D_BODYChildChild10;
	public ModelRenderer D_BODYChildChild11;
	public ModelRenderer D_BODYChildChild12;
	public ModelRenderer D_BODYChildChild13;
	public ModelRenderer D_BODYChildChild14;
	public ModelRenderer D_BODYChildChild0_2;
	public ModelRenderer D_BODYChildChild1_2;
	public ModelRenderer D_BODYChildChild2_1;
	public ModelRenderer D_BODYChildChild3_1;
	public ModelRenderer D_BODYChildChild4_1;
	public ModelRenderer D_BODYChildChild5_1;
	public ModelRenderer D_BODYChildChild6_1;
	public ModelRenderer D_BODYChildChild7_1;
	public ModelRenderer D_BODYChildChild8_1;
	public ModelRenderer D_BODYChildChild9_1;
	public ModelRenderer D_BODYChildChild10_1;
	public ModelRenderer D_BODYChildChild11_1;
	public ModelRenderer D_BODYChildChild12_1;
	public ModelRenderer D_BODYChildChild13_1;
	public ModelRenderer D_BODYChildChild14_1;
	public ModelRenderer D_BODYChildChild1_3;
	public ModelRenderer D_BODYChildChild2_2;
	public ModelRenderer D_BODYChildChild3_2;
	/**
	 * Hangs under D_BODYChildChild0_1 and holds the unsuffixed D_BODYChildChildChild parts. Its x
	 * angle is increased in animate.
	 */
	public ModelRenderer Pot2;
	public ModelRenderer Flame2;
	public ModelRenderer D_BODYChildChildChild2;
	public ModelRenderer D_BODYChildChildChild3;
	public ModelRenderer D_BODYChildChildChild4;
	public ModelRenderer D_BODYChildChildChild5;
	public ModelRenderer D_BODYChildChildChild0;
	/**
	 * Mirror-side twin of Pot2. It hangs under D_BODYChildChild0_2, holds the _1-suffixed
	 * D_BODYChildChildChild parts, and its x angle is increased in animate.
	 */
	public ModelRenderer Pot1;
	public ModelRenderer Flame1;
	public ModelRenderer D_BODYChildChildChild0_1;
	public ModelRenderer D_BODYChildChildChild2_1;
	public ModelRenderer D_BODYChildChildChild3_1;
	public ModelRenderer D_BODYChildChildChild4_1;
	public ModelRenderer D_BODYChildChildChild5_1;
	/**
	 * Created in the constructor. Nothing else in this class reads it.
	 */
	private final ModelAnimator animator;

	/**
	 * Every part has to exist before the linking block further down, because that block passes the
	 * fields by reference. updateDefaultPose runs last so that it sees the finished tree and its
	 * angles.
	 */
	public ModelAutomatonFlying() {
		this.field_78090_t = 150;
		this.field_78089_u = 80;
		// Parts come in pairs: an unsuffixed part pivoting at x 9 and a _1 twin pivoting at x -7
		// with field_78809_i set. The pairs are symmetric about x = 1. Here, pivot 9 plus box
		// start -4 covers x 5 to 17. The twin D_BODYChildChild6_1 covers -7 - 8 = -15 to -3, which
		// is 5..17 reflected about 1.
		this.D_BODYChildChild6 = new ModelRenderer(this, 41, 52);
		this.D_BODYChildChild6.func_78793_a(9.0F, -0.5F, 0.0F);
		this.D_BODYChildChild6.func_78790_a(-4.0F, -25.0F, -9.0F, 12, 1, 1, 0.0F);
		this.D_BODYChildChild11 = new ModelRenderer(this, 37, 58);
		this.D_BODYChildChild11.func_78793_a(9.0F, -0.5F, 0.0F);
		this.D_BODYChildChild11.func_78790_a(0.0F, -13.0F, 1.0F, 1, 5, 1, 0.0F);
		this.D_BODYChildChild0_2 = new ModelRenderer(this, 118, 35);
		this.D_BODYChildChild0_2.func_78793_a(-7.0F, -0.5F, 0.0F);
		this.D_BODYChildChild0_2.func_78790_a(-9.0F, -27.5F, 2.0F, 1, 5, 5, 0.0F);
		this.Pot1 = new ModelRenderer(this, 0, 48);
		// Pot1 sits on the -7 side. With its parent's pivot added, its box spans x -15 to -6,
		// which mirrors Pot2's world span of 8 to 17 about x = 1.
		this.Pot1.field_78809_i = true;
		this.Pot1.func_78793_a(-8.25F, -25.0F, 4.5F);
		this.Pot1.func_78790_a(0.25F, -4.5F, -4.5F, 9, 9, 9, 0.0F);
		this.D_BODYChildChildChild5_1 = new ModelRenderer(this, 79, 56);
		this.D_BODYChildChildChild5_1.field_78809_i = true;
		this.D_BODYChildChildChild5_1.func_78793_a(0.0F, 0.0F, 0.0F);
		this.D_BODYChildChildChild5_1.func_78790_a(3.25F, -5.5F, 6.5F, 2, 4, 2, 0.0F);
		this.D_BODYChildChild2 = new ModelRenderer(this, 41, 52);
		this.D_BODYChildChild2.func_78793_a(9.0F, -0.5F, 0.0F);
		this.D_BODYChildChild2.func_78790_a(-4.0F, -25.0F, 15.0F, 12, 1, 1, 0.0F);
		this.D_BODYChildChild5_1 = new ModelRenderer(this, 119, 49);
		this.D_BODYChildChild5_1.field_78809_i = true;
		this.D_BODYChildChild5_1.func_78793_a(-7.0F, -0.5F, 0.0F);
		this.D_BODYChildChild5_1.func_78790_a(4.0F, -25.0F, -9.0F, 1, 1, 9, 0.0F);
		this.D_BODYChildChild7_1 = new ModelRenderer(this, 0, 70);
		this.D_BODYChildChild7_1.field_78809_i = true;
		this.D_BODYChildChild7_1.func_78793_a(-7.0F, -0.5F, 0.0F);
		this.D_BODYChildChild7_1.func_78790_a(-8.0F, -8.0F, 0.0F, 9, 1, 9, 0.0F);
		this.Flame2 = new ModelRenderer(this, 53, 62);
		this.Flame2.field_78809_i = true;
		this.Flame2.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Flame2.func_78790_a(1.0F, -13.0F, 2.0F, 5, 5, 5, 0.0F);
		this.D_BODYChildChild3_1 = new ModelRenderer(this, 123, 53);
		this.D_BODYChildChild3_1.field_78809_i = true;
		this.D_BODYChildChild3_1.func_78793_a(-7.0F, -0.5F, 0.0F);
		this.D_BODYChildChild3_1.func_78790_a(3.0F, -25.0F, 10.0F, 1, 1, 5, 0.0F);
		this.D_BODYChildChild1 = new ModelRenderer(this, 117, 21);
		// Shares its pivot with D_BODYChildChild0, and both get the same -π/4 (-45°) x angle. The
		// two boxes differ only in x start (-5 against -1.2), so they form a parallel tilted pair.
		this.D_BODYChildChild1.func_78793_a(3.6F, -17.99F, 1.01F);
		this.D_BODYChildChild1.func_78790_a(-5.0F, 0.9F, -0.5F, 1, 5, 5, 0.0F);
		this.setRotateAngle(this.D_BODYChildChild1, -0.7853981633974483F, 0.0F, 0.0F);
		this.D_BODYChildChild12 = new ModelRenderer(this, 49, 55);
		this.D_BODYChildChild12.field_78809_i = true;
		this.D_BODYChildChild12.func_78793_a(9.0F, -0.5F, 0.0F);
		this.D_BODYChildChild12.func_78790_a(-4.0F, -16.0F, 3.0F, 4, 1, 3, 0.0F);
		// The box has zero size in every axis, so this part adds no geometry of its own. It only
		// supplies the offset and the half turn that its children inherit.
		this.AutomatonMain = new ModelRenderer(this, 0, 0);
		this.AutomatonMain.func_78793_a(0.0F, 30F, 0.0F);
		this.AutomatonMain.func_78790_a(0.0F, 0.0F, 0.0F, 0, 0, 0, 0.0F);
		// A y angle of π is a half turn. Detector gets its own π as well, on top of the one it
		// inherits from this parent.
		this.setRotateAngle(AutomatonMain, 0.0F, 3.141592653589793F, 0.0F);
		this.Detector = new ModelRenderer(this, 0, 0);
		this.Detector.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Detector.func_78790_a(-3.0F, -23.0F, -3.0F, 8, 9, 12, 0.0F);
		this.setRotateAngle(Detector, 0.0F, 3.141592653589793F, 0.0F);
		this.D_BODYChildChild4 = new ModelRenderer(this, 119, 49);
		this.D_BODYChildChild4.func_78793_a(9.0F, -0.5F, 0.0F);
		this.D_BODYChildChild4.func_78790_a(8.0F, -25.0F, -9.0F, 1, 1, 9, 0.0F);
		this.D_BODYChildChildChild4_1 = new ModelRenderer(this, 77, 49);
		this.D_BODYChildChildChild4_1.func_78793_a(0.0F, 0.0F, 0.0F);
		this.D_BODYChildChildChild4_1.func_78790_a(3.25F, -1.5F, 4.5F, 2, 2, 4, 0.0F);
		this.D_BODYChildChild8_1 = new ModelRenderer(this, 37, 58);
		this.D_BODYChildChild8_1.field_78809_i = true;
		this.D_BODYChildChild8_1.func_78793_a(-7.0F, -0.5F, 0.0F);
		this.D_BODYChildChild8_1.func_78790_a(-7.0F, -13.0F, 1.0F, 1, 5, 1, 0.0F);
		this.D_BODYChildChild5 = new ModelRenderer(this, 119, 49);
		this.D_BODYChildChild5.func_78793_a(9.0F, -0.5F, 0.0F);
		this.D_BODYChildChild5.func_78790_a(-5.0F, -25.0F, -9.0F, 1, 1, 9, 0.0F);
		this.D_BODYChildChild12_1 = new ModelRenderer(this, 49, 55);
		this.D_BODYChildChild12_1.func_78793_a(-7.0F, -0.5F, 0.0F);
		this.D_BODYChildChild12_1.func_78790_a(0.0F, -16.0F, 3.0F, 4, 1, 3, 0.0F);
		// One of the Wing's two crossed bars. It is 42 units long along z, from -21 to 21 around
		// the Wing pivot, and its partner D_BODYChildChild3_2 runs 42 units along x.
		this.D_BODYChildChild2_2 = new ModelRenderer(this, 62, 23);
		this.D_BODYChildChild2_2.func_78793_a(0.0F, 0.0F, 0.0F);
		this.D_BODYChildChild2_2.func_78790_a(-1.0F, -2.0F, -21.0F, 2, 1, 42, 0.0F);
		this.D_BODYChildChild6_1 = new ModelRenderer(this, 41, 52);
		this.D_BODYChildChild6_1.field_78809_i = true;
		this.D_BODYChildChild6_1.func_78793_a(-7.0F, -0.5F, 0.0F);
		this.D_BODYChildChild6_1.func_78790_a(-8.0F, -25.0F, -9.0F, 12, 1, 1, 0.0F);
		this.D_BODYChildChild10_1 = new ModelRenderer(this, 37, 58);
		this.D_BODYChildChild10_1.field_78809_i = true;
		this.D_BODYChildChild10_1.func_78793_a(-7.0F, -0.5F, 0.0F);
		this.D_BODYChildChild10_1.func_78790_a(-1.0F, -13.0F, 7.0F, 1, 5, 1, 0.0F);
		this.Connector = new ModelRenderer(this, 53, 9);
		this.Connector.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Connector.func_78790_a(-6.0F, -28.0F, -10.0F, 10, 5, 11, 0.0F);
		this.Ammo = new ModelRenderer(this, 40, 0);
		this.Ammo.field_78809_i = true;
		this.Ammo.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Ammo.func_78790_a(-1.2F, -23.0F, -14.0F, 6, 10, 4, 0.0F);
		this.D_BODYChildChild0 = new ModelRenderer(this, 117, 21);
		this.D_BODYChildChild0.field_78809_i = true;
		this.D_BODYChildChild0.func_78793_a(3.6F, -17.99F, 1.01F);
		this.D_BODYChildChild0.func_78790_a(-1.2F, 0.9F, -0.5F, 1, 5, 5, 0.0F);
		this.setRotateAngle(D_BODYChildChild0, -0.7853981633974483F, 0.0F, 0.0F);
		this.Shooter = new ModelRenderer(this, 1, 21);
		// Its pivot x of 1 lies on the same symmetry line as the mirrored pairs, which keeps this
		// single, unpaired part centred.
		this.Shooter.func_78793_a(1.0F, -13.76F, -0.24F);
		this.Shooter.func_78790_a(-4.0F, 0.75F, -3.75F, 8, 6, 18, 0.0F);
		this.D_BODYChildChildChild3_1 = new ModelRenderer(this, 77, 49);
		this.D_BODYChildChildChild3_1.field_78809_i = true;
		this.D_BODYChildChildChild3_1.func_78793_a(0.0F, 0.0F, 0.0F);
		this.D_BODYChildChildChild3_1.func_78790_a(3.25F, -1.5F, -8.5F, 2, 2, 4, 0.0F);
		this.D_BODYChildChild1_3 = new ModelRenderer(this, 39, 22);
		this.D_BODYChildChild1_3.func_78793_a(0.0F, 0.0F, 0.0F);
		this.D_BODYChildChild1_3.func_78790_a(-1.0F, 1.0F, -1.0F, 2, 5, 2, 0.0F);
		this.D_BODYChildChild9_1 = new ModelRenderer(this, 37, 58);
		this.D_BODYChildChild9_1.field_78809_i = true;
		this.D_BODYChildChild9_1.func_78793_a(-7.0F, -0.5F, 0.0F);
		this.D_BODYChildChild9_1.func_78790_a(-7.0F, -13.0F, 7.0F, 1, 5, 1, 0.0F);
		this.D_BODYChildChildChild5 = new ModelRenderer(this, 79, 56);
		this.D_BODYChildChildChild5.func_78793_a(0.0F, 0.0F, 0.0F);
		this.D_BODYChildChildChild5.func_78790_a(-5.25F, -5.5F, 6.5F, 2, 4, 2, 0.0F);
		// Crosses D_BODYChildChild2_2 at the Wing pivot. Because both bars are children of Wing,
		// they turn together when animate changes Wing's y angle.
		this.D_BODYChildChild3_2 = new ModelRenderer(this, 0, 45);
		this.D_BODYChildChild3_2.func_78793_a(0.0F, 0.0F, 0.0F);
		this.D_BODYChildChild3_2.func_78790_a(-21.0F, -2.0F, -1.0F, 42, 1, 2, 0.0F);
		this.D_BODYChildChild14_1 = new ModelRenderer(this, 67, 69);
		this.D_BODYChildChild14_1.field_78809_i = true;
		this.D_BODYChildChild14_1.func_78793_a(-7.0F, -0.5F, 0.0F);
		this.D_BODYChildChild14_1.func_78790_a(-7.0F, -16.0F, 1.0F, 7, 3, 7, 0.0F);
		this.D_BODYChildChild8 = new ModelRenderer(this, 37, 58);
		this.D_BODYChildChild8.func_78793_a(9.0F, -0.5F, 0.0F);
		this.D_BODYChildChild8.func_78790_a(6.0F, -13.0F, 1.0F, 1, 5, 1, 0.0F);
		this.D_BODYChildChild14 = new ModelRenderer(this, 67, 69);
		this.D_BODYChildChild14.func_78793_a(9.0F, -0.5F, 0.0F);
		this.D_BODYChildChild14.func_78790_a(0.0F, -16.0F, 1.0F, 7, 3, 7, 0.0F);
		this.D_BODYChildChildChild2_1 = new ModelRenderer(this, 68, 49);
		this.D_BODYChildChildChild2_1.field_78809_i = true;
		this.D_BODYChildChildChild2_1.func_78793_a(0.0F, 0.0F, 0.0F);
		this.D_BODYChildChildChild2_1.func_78790_a(3.25F, 0.5F, -8.5F, 2, 4, 2, 0.0F);
		this.D_BODYChildChild10 = new ModelRenderer(this, 37, 58);
		this.D_BODYChildChild10.func_78793_a(9.0F, -0.5F, 0.0F);
		this.D_BODYChildChild10.func_78790_a(0.0F, -13.0F, 7.0F, 1, 5, 1, 0.0F);
		this.D_BODYChildChild13_1 = new ModelRenderer(this, 30, 67);
		this.D_BODYChildChild13_1.field_78809_i = true;
		this.D_BODYChildChild13_1.func_78793_a(-7.0F, -0.5F, 0.0F);
		this.D_BODYChildChild13_1.func_78790_a(-7.0F, -7.0F, 1.0F, 7, 2, 7, 0.0F);
		this.Flame1 = new ModelRenderer(this, 53, 62);
		this.Flame1.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Flame1.func_78790_a(-6.0F, -13.0F, 2.0F, 5, 5, 5, 0.0F);
		this.D_BODYChildChild7 = new ModelRenderer(this, 0, 70);
		this.D_BODYChildChild7.func_78793_a(9.0F, -0.5F, 0.0F);
		this.D_BODYChildChild7.func_78790_a(-1.0F, -8.0F, 0.0F, 9, 1, 9, 0.0F);
		this.Wing = new ModelRenderer(this, 35, 31);
		// Pivot x of 1 centres the spinning bars on the body's symmetry line. Being 34 units up
		// places them above the Detector box, which spans y -23 to -14.
		this.Wing.func_78793_a(1.0F, -34.0F, 4.0F);
		this.Wing.func_78790_a(-2.0F, -3.0F, -2.0F, 4, 4, 4, 0.0F);
		this.D_BODYChildChildChild0 = new ModelRenderer(this, 53, 28);
		this.D_BODYChildChildChild0.func_78793_a(0.0F, 0.0F, 0.0F);
		this.D_BODYChildChildChild0.func_78790_a(-11.25F, -1.5F, -1.5F, 2, 3, 3, 0.0F);
		this.D_BODYChildChild3 = new ModelRenderer(this, 123, 53);
		this.D_BODYChildChild3.func_78793_a(9.0F, -0.5F, 0.0F);
		this.D_BODYChildChild3.func_78790_a(-4.0F, -25.0F, 10.0F, 1, 1, 5, 0.0F);
		this.D_BODYChildChild1_1 = new ModelRenderer(this, 119, 49);
		this.D_BODYChildChild1_1.func_78793_a(9.0F, -0.5F, 0.0F);
		this.D_BODYChildChild1_1.func_78790_a(8.0F, -25.0F, 7.0F, 1, 1, 9, 0.0F);
		// Mirror of Pot1 on the +9 side. The parent pivot 9 plus this pivot 8.25 puts its pivot at
		// x 17.25, and the box start -9.25 then spans 8 to 17.
		this.Pot2 = new ModelRenderer(this, 0, 48);
		this.Pot2.func_78793_a(8.25F, -25.0F, 4.5F);
		this.Pot2.func_78790_a(-9.25F, -4.5F, -4.5F, 9, 9, 9, 0.0F);
		this.D_BODYChildChild11_1 = new ModelRenderer(this, 37, 58);
		this.D_BODYChildChild11_1.field_78809_i = true;
		this.D_BODYChildChild11_1.func_78793_a(-7.0F, -0.5F, 0.0F);
		this.D_BODYChildChild11_1.func_78790_a(-1.0F, -13.0F, 1.0F, 1, 5, 1, 0.0F);
		this.D_BODYChildChildChild2 = new ModelRenderer(this, 68, 49);
		this.D_BODYChildChildChild2.func_78793_a(0.0F, 0.0F, 0.0F);
		this.D_BODYChildChildChild2.func_78790_a(-5.25F, 0.5F, -8.5F, 2, 4, 2, 0.0F);
		this.D_BODYChildChild4_1 = new ModelRenderer(this, 119, 49);
		this.D_BODYChildChild4_1.field_78809_i = true;
		this.D_BODYChildChild4_1.func_78793_a(-7.0F, -0.5F, 0.0F);
		this.D_BODYChildChild4_1.func_78790_a(-9.0F, -25.0F, -9.0F, 1, 1, 9, 0.0F);
		this.D_BODYChildChild0_1 = new ModelRenderer(this, 118, 35);
		this.D_BODYChildChild0_1.field_78809_i = true;
		this.D_BODYChildChild0_1.func_78793_a(9.0F, -0.5F, 0.0F);
		this.D_BODYChildChild0_1.func_78790_a(8.0F, -27.5F, 2.0F, 1, 5, 5, 0.0F);
		this.D_BODYChildChildChild0_1 = new ModelRenderer(this, 53, 28);
		this.D_BODYChildChildChild0_1.field_78809_i = true;
		this.D_BODYChildChildChild0_1.func_78793_a(0.0F, 0.0F, 0.0F);
		this.D_BODYChildChildChild0_1.func_78790_a(9.25F, -1.5F, -1.5F, 2, 3, 3, 0.0F);
		this.D_BODYChildChild2_1 = new ModelRenderer(this, 41, 52);
		this.D_BODYChildChild2_1.field_78809_i = true;
		this.D_BODYChildChild2_1.func_78793_a(-7.0F, -0.5F, 0.0F);
		this.D_BODYChildChild2_1.func_78790_a(-8.0F, -25.0F, 15.0F, 12, 1, 1, 0.0F);
		this.D_BODYChildChild13 = new ModelRenderer(this, 30, 67);
		this.D_BODYChildChild13.func_78793_a(9.0F, -0.5F, 0.0F);
		this.D_BODYChildChild13.func_78790_a(0.0F, -7.0F, 1.0F, 7, 2, 7, 0.0F);
		this.D_BODYChildChild1_2 = new ModelRenderer(this, 119, 49);
		this.D_BODYChildChild1_2.field_78809_i = true;
		this.D_BODYChildChild1_2.func_78793_a(-7.0F, -0.5F, 0.0F);
		this.D_BODYChildChild1_2.func_78790_a(-9.0F, -25.0F, 7.0F, 1, 1, 9, 0.0F);
		this.D_BODYChildChildChild3 = new ModelRenderer(this, 77, 49);
		this.D_BODYChildChildChild3.func_78793_a(0.0F, 0.0F, 0.0F);
		this.D_BODYChildChildChild3.func_78790_a(-5.25F, -1.5F, -8.5F, 2, 2, 4, 0.0F);
		// The only D_BODYChildChildChild part with a fixed angle: a small x tilt of about 3.4°.
		// Its mirrored twin D_BODYChildChildChild3_1 is not tilted.
		this.setRotateAngle(D_BODYChildChildChild3, 0.06003932745937055F, 0.0F, 0.0F);
		this.D_BODYChildChildChild4 = new ModelRenderer(this, 77, 49);
		this.D_BODYChildChildChild4.field_78809_i = true;
		this.D_BODYChildChildChild4.func_78793_a(0.0F, 0.0F, 0.0F);
		this.D_BODYChildChildChild4.func_78790_a(-5.25F, -1.5F, 4.5F, 2, 2, 4, 0.0F);
		this.D_BODYChildChild9 = new ModelRenderer(this, 37, 58);
		this.D_BODYChildChild9.func_78793_a(9.0F, -0.5F, 0.0F);
		this.D_BODYChildChild9.func_78790_a(6.0F, -13.0F, 7.0F, 1, 5, 1, 0.0F);
		// Linking block. The calls can come in any order, as long as each chain ends at
		// AutomatonMain. Every part below, including Pot1, Pot2, the flames and the Wing bars,
		// reaches the root through Detector, D_BODYChildChild0_1, D_BODYChildChild0_2 or Wing.
		this.Detector.func_78792_a(this.D_BODYChildChild6);
		this.Detector.func_78792_a(this.D_BODYChildChild11);
		this.Detector.func_78792_a(this.D_BODYChildChild0_2);
		this.D_BODYChildChild0_2.func_78792_a(this.Pot1);
		this.Pot1.func_78792_a(this.D_BODYChildChildChild5_1);
		this.Detector.func_78792_a(this.D_BODYChildChild2);
		this.Detector.func_78792_a(this.D_BODYChildChild5_1);
		this.Detector.func_78792_a(this.D_BODYChildChild7_1);
		this.D_BODYChildChild0_1.func_78792_a(this.Flame2);
		this.Detector.func_78792_a(this.D_BODYChildChild3_1);
		this.Detector.func_78792_a(this.D_BODYChildChild1);
		this.Detector.func_78792_a(this.D_BODYChildChild12);
		// Linking Detector to the root partway through is fine: the root holds the same object, so
		// children added to Detector afterwards are still under AutomatonMain.
		this.AutomatonMain.func_78792_a(this.Detector);
		this.Detector.func_78792_a(this.D_BODYChildChild4);
		this.Pot1.func_78792_a(this.D_BODYChildChildChild4_1);
		this.Detector.func_78792_a(this.D_BODYChildChild8_1);
		this.Detector.func_78792_a(this.D_BODYChildChild5);
		this.Detector.func_78792_a(this.D_BODYChildChild12_1);
		this.Wing.func_78792_a(this.D_BODYChildChild2_2);
		this.Detector.func_78792_a(this.D_BODYChildChild6_1);
		this.Detector.func_78792_a(this.D_BODYChildChild10_1);
		this.AutomatonMain.func_78792_a(this.Connector);
		// Connector and Ammo hang straight from AutomatonMain, not from Detector, so they inherit
		// only the root's half turn and not Detector's extra π.
		this.AutomatonMain.func_78792_a(this.Ammo);
		this.Detector.func_78792_a(this.D_BODYChildChild0);
		this.Detector.func_78792_a(this.Shooter);
		this.Pot1.func_78792_a(this.D_BODYChildChildChild3_1);
		this.Wing.func_78792_a(this.D_BODYChildChild1_3);
		this.Detector.func_78792_a(this.D_BODYChildChild9_1);
		this.Pot2.func_78792_a(this.D_BODYChildChildChild5);
		this.Wing.func_78792_a(this.D_BODYChildChild3_2);
		this.Detector.func_78792_a(this.D_BODYChildChild14_1);
		this.Detector.func_78792_a(this.D_BODYChildChild8);
		this.Detector.func_78792_a(this.D_BODYChildChild14);
		this.Pot1.func_78792_a(this.D_BODYChildChildChild2_1);
		this.Detector.func_78792_a(this.D_BODYChildChild10);
		this.Detector.func_78792_a(this.D_BODYChildChild13_1);
		this.D_BODYChildChild0_2.func_78792_a(this.Flame1);
		this.Detector.func_78792_a(this.D_BODYChildChild7);
		// Placing Wing under Detector means its crossed bars follow Detector's offset and angles,
		// besides turning by their own y angle.
		this.Detector.func_78792_a(this.Wing);
		this.Pot2.func_78792_a(this.D_BODYChildChildChild0);
		this.Detector.func_78792_a(this.D_BODYChildChild3);
		this.Detector.func_78792_a(this.D_BODYChildChild1_1);
		this.D_BODYChildChild0_1.func_78792_a(this.Pot2);
		this.Detector.func_78792_a(this.D_BODYChildChild11_1);
		this.Pot2.func_78792_a(this.D_BODYChildChildChild2);
		this.Detector.func_78792_a(this.D_BODYChildChild4_1);
		this.Detector.func_78792_a(this.D_BODYChildChild0_1);
		this.Pot1.func_78792_a(this.D_BODYChildChildChild0_1);
		this.Detector.func_78792_a(this.D_BODYChildChild2_1);
		this.Detector.func_78792_a(this.D_BODYChildChild13);
		this.Detector.func_78792_a(this.D_BODYChildChild1_2);
		this.Pot2.func_78792_a(this.D_BODYChildChildChild3);
		this.Pot2.func_78792_a(this.D_BODYChildChildChild4);
		this.Detector.func_78792_a(this.D_BODYChildChild9);
        // updateDefaultPose has to come after every setRotateAngle call above, so the pose it
        // records matches the fixed angles the parts are built with.
        animator = ModelAnimator.create();
        updateDefaultPose();
	}
	

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.animate((IAnimatedEntity) entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // Only the root is rendered here. Parts that are not linked beneath AutomatonMain would
        // never be drawn.
        AutomatonMain.func_78785_a(scale);
	}

    /**
     * Changes angles in place and never resets them. The increments therefore add up across calls
     * until something such as resetToDefaultPose restores the stored pose.
     */
    public void animate(IAnimatedEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        // Casts again, this time to EntityAutomatonFlying, so the entity passed in must be that
        // type. If isAwake is false, nothing changes and the parts keep whatever angles they
        // already have.
        if(((EntityAutomatonFlying)entity).isAwake()){
            // Adds 30.0F to the y angle on each call while the entity is awake. Starting from 0,
            // Wing reads 30 after one render and 60 after two, and Pot1 and Pot2 grow the same way
            // on their x angles.
            this.Wing.field_78796_g += 30.0F;
            this.Pot1.field_78795_f += 30.0F;
            this.Pot2.field_78795_f += 30.0F;
        }
    }
	/**
	 * Helper function to set the rotation of model parts
	 */
	@Override
public void setRotateAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		// Overwrites all three angle fields rather than adding to them. The constructor uses it
		// for fixed poses, and animate later adds to those same fields.
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
}

	@Override
	public void renderStatue() {
		resetToDefaultPose();		
	}

}
