// Stand-in: Minecraft 1.12.2 GL state cache.
package net.minecraft.client.renderer;

import java.util.*;
import javax.vecmath.*;
import org.lwjgl.opengl.*;

public class GlStateManager {
	/** One recorded draw: what was drawn (model part, block state or bound texture), modelview at the time, raw vertices. */
	public static final class Draw {
		public final Object source;
		public final Matrix4d matrix;
		public final List<double[]> vertices;

		Draw(Object source, Matrix4d matrix, List<double[]> vertices) { this.source = source; this.matrix = matrix; this.vertices = vertices; }
	}

	public static final List<Draw> DRAWS = new ArrayList<>();
	public static final Deque<Matrix4d> STACK = new ArrayDeque<>();
	public static Matrix4d modelview = identity(), texture = identity();
	public static int matrixMode = GL11.GL_MODELVIEW, shadeModel = GL11.GL_SMOOTH;
	public static boolean cull = true, texture2D = true, blend, alpha = true, normalize;
	public static float[] color = {1.0F, 1.0F, 1.0F, 1.0F}, fogColor;
	public static Object boundTexture;

	private static Matrix4d identity() { Matrix4d m = new Matrix4d(); m.setIdentity(); return m; }
	private static Matrix4d current() { return matrixMode == GL11.GL_TEXTURE ? texture : modelview; }

	public static void reset() {
		DRAWS.clear();
		STACK.clear();
		modelview = identity();
		texture = identity();
	}

	public static void record(Object source, List<double[]> vertices) { DRAWS.add(new Draw(source, new Matrix4d(modelview), vertices)); }

	/**
	 * Pushes the modelview even in texture mode; OpenGL pushes the stack of the current matrix
	 * mode.
	 */
	public static void func_179094_E() { STACK.push(new Matrix4d(modelview)); }
	/**
	 * Throws NoSuchElementException on an empty stack, where OpenGL only sets a stack underflow
	 * error.
	 */
	public static void func_179121_F() { modelview = STACK.pop(); }
	public static void func_179128_n(int mode) { matrixMode = mode; }
	public static void func_179096_D() { current().setIdentity(); }
	public static void func_179109_b(float x, float y, float z) { func_179137_b(x, y, z); }

	public static void func_179137_b(double x, double y, double z) {
		Matrix4d m = identity();
		m.setTranslation(new Vector3d(x, y, z));
		current().mul(m);
	}

	public static void func_179114_b(float angle, float x, float y, float z) {
		Vector3d axis = new Vector3d(x, y, z);
		axis.normalize();
		Matrix4d m = identity();
		m.set(new AxisAngle4d(axis, Math.toRadians(angle)));
		current().mul(m);
	}

	public static void func_179152_a(float x, float y, float z) {
		Matrix4d m = identity();
		m.m00 = x; m.m11 = y; m.m22 = z;
		current().mul(m);
	}

	public static void func_179131_c(float r, float g, float b, float a) { color = new float[]{r, g, b, a}; }
	public static void func_179103_j(int mode) { shadeModel = mode; }
	public static void func_179089_o() { cull = true; }
	public static void func_179129_p() { cull = false; }
	public static void func_179098_w() { texture2D = true; }
	public static void func_179090_x() { texture2D = false; }
	public static void func_179147_l() { blend = true; }
	public static void func_179084_k() { blend = false; }
	public static void func_179141_d() { alpha = true; }
	public static void func_179133_A() { normalize = false; }
}
