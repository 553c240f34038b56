// Minecraft stand-in.
package net.minecraft.client.model.geom;

public final class ModelLayers {
    public static final ModelLayerLocation CAMEL = new ModelLayerLocation();
    public static final ModelLayerLocation CHEST = new ModelLayerLocation();
}
