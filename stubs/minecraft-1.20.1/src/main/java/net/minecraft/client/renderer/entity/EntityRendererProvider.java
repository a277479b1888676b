// Stand-in for Minecraft's EntityRendererProvider and its context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    class Context {
        private final ItemInHandRenderer itemInHandRenderer;

        public Context(EntityRenderDispatcher dispatcher, ItemInHandRenderer itemInHandRenderer) { this.itemInHandRenderer = itemInHandRenderer; }
        /**
         * Makes a bare part; the real context bakes the layer from loaded models.
         */
        public ModelPart m_174023_(ModelLayerLocation layer) { return new ModelPart(layer); }
        public ItemInHandRenderer m_234598_() { return itemInHandRenderer; }
    }
}
