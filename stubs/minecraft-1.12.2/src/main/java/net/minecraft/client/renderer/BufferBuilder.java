// Stand-in: Minecraft 1.12.2 vertex buffer.
package net.minecraft.client.renderer;

import java.util.*;
import net.minecraft.client.renderer.vertex.*;

public class BufferBuilder {
	List<double[]> vertices = new ArrayList<>();
	private double[] vertex = new double[11];

	/**
	 * Ignores mode and format and never throws when already building, unlike Minecraft.
	 */
	public void func_181668_a(int mode, VertexFormat format) { vertices = new ArrayList<>(); }

	public BufferBuilder func_181662_b(double x, double y, double z) { vertex[0] = x; vertex[1] = y; vertex[2] = z; return this; }
	public BufferBuilder func_187315_a(double u, double v) { vertex[3] = u; vertex[4] = v; return this; }
	public BufferBuilder func_181666_a(float r, float g, float b, float a) { vertex[5] = r; vertex[6] = g; vertex[7] = b; vertex[8] = a; return this; }
	public BufferBuilder func_187314_a(int sky, int block) { vertex[9] = sky; vertex[10] = block; return this; }

	public void func_181675_d() {
		vertices.add(vertex);
		vertex = new double[11];
	}
}
