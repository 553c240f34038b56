// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.CamelModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.world.entity.animal.camel.Camel;

public class CamelRenderer extends LivingEntityRenderer<Camel, CamelModel<Camel>> {
    public CamelRenderer(EntityRendererProvider.Context context, ModelLayerLocation modelLayer) { super(new CamelModel<>(context.bakeLayer(modelLayer))); }
}
