/*
 * Spawns a flying automaton in a started client, takes the model from its renderer, and renders
 * frames while toggling setAwake. It expects every part in field_78092_r to be the source of some
 * recorded GlStateManager draw. After one awake frame and one asleep frame, Wing's field_78796_g
 * and Pot2's field_78795_f should be 30 above their start, and renderStatue should bring both
 * back.
 */
package com.github.alexthe666.iceandfire.client.model;

import static org.junit.jupiter.api.Assertions.*;

import com.github.alexthe666.iceandfire.entity.EntityAutomatonFlying;

import java.io.File;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraftforge.fml.common.Loader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The flying automaton drawn by its renderer. */
class ModelAutomatonFlyingTest {

	@Test
	void wholeTreeDrawnPartsTurnWhileAwakeStatueResets(@TempDir File dir) throws Exception {
		var mc = Loader.start(dir, 1L);
		EntityAutomatonFlying automaton = new EntityAutomatonFlying(mc.field_71441_e);
		mc.field_71441_e.func_73027_a(automaton.func_145782_y(), automaton);
		ModelAutomatonFlying model = (ModelAutomatonFlying) ((RenderLivingBase<?>) mc.func_175598_ae().func_78713_a(automaton)).func_177087_b();
		// These are read before any frame, so they are the baseline for both the +30 checks and
		// the reset checks.
		float wing = model.Wing.field_78796_g, pot = model.Pot2.field_78795_f;
		mc.renderFrame(0.0F);
		assertTrue(GlStateManager.DRAWS.stream().map(draw -> draw.source).collect(Collectors.toSet()).containsAll(model.field_78092_r));
		automaton.setAwake(true);
		mc.renderFrame(0.0F);
		automaton.setAwake(false);
		mc.renderFrame(0.0F);
		assertEquals(wing + 30.0F, model.Wing.field_78796_g);
		assertEquals(pot + 30.0F, model.Pot2.field_78795_f);
		model.renderStatue();
		assertEquals(wing, model.Wing.field_78796_g);
		assertEquals(pot, model.Pot2.field_78795_f);
	}
}
