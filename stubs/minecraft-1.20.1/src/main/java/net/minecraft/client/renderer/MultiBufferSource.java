// Stand-in for Minecraft's MultiBufferSource; BufferSource records every vertex drawn.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    record Vertex(RenderType type, double x, double y, double z, float u, float v) {
    }

    class BufferSource implements MultiBufferSource {
        public final List<Vertex> vertices = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            return new VertexConsumer() {
                private double x, y, z;
                private float u, v;

                @Override
                public VertexConsumer m_5483_(double x, double y, double z) {
                    this.x = x;
                    this.y = y;
                    this.z = z;
                    return this;
                }

                @Override
                public VertexConsumer m_7421_(float u, float v) {
                    this.u = u;
                    this.v = v;
                    return this;
                }

                @Override
                public void m_5752_() { vertices.add(new Vertex(type, x, y, z, u, v)); }
            };
        }
    }
}
