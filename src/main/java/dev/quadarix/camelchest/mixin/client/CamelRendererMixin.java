/*
 * Adds the chest layer to each camel renderer at the end of its constructor. The renderer is cast
 * to the layer-parent type the layer needs and registered through the accessor's addLayer invoker.
 * This places the layer after those the constructor already added.
 */
package dev.quadarix.camelchest.mixin.client;

import dev.quadarix.camelchest.client.CamelChestLayer;

import net.minecraft.client.model.CamelModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.CamelRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.animal.camel.Camel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(CamelRenderer.class)
public abstract class CamelRendererMixin {
    @Inject(method = "<init>", at = @At("TAIL"))
    private void camelchest$addChestLayer(EntityRendererProvider.Context context, ModelLayerLocation modelLayer, CallbackInfo callback) {
        // At runtime this is the CamelRenderer instance; generics are erased, so the unchecked
        // cast only narrows the type arguments for CamelChestLayer's constructor.
        @SuppressWarnings("unchecked")
        RenderLayerParent<Camel, CamelModel<Camel>> parent = (RenderLayerParent<Camel, CamelModel<Camel>>) this;
        ((LivingEntityRendererAccessor) this).camelchest$addLayer(new CamelChestLayer(parent, context));
    }
}
