// Minecraft stand-in: draws its layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.animal.horse.AbstractHorse;

public abstract class LivingEntityRenderer<T, M> implements RenderLayerParent<T, M> {
    private final M model;
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();

    protected LivingEntityRenderer(M model) { this.model = model; }
    public M getModel() { return model; }
    protected boolean addLayer(RenderLayer<T, M> layer) { return layers.add(layer); }
    public static int getOverlayCoords(AbstractHorse entity, float whiteOverlayProgress) { return (int) (whiteOverlayProgress * 15) | 10 << 16; }

    public void render(T entity, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        // Draws only the layers, with all angles zero; Minecraft also poses and draws the model.
        layers.forEach(layer -> layer.render(poseStack, buffers, packedLight, entity, 0, 0, 0, 0, 0, 0));
    }
}
