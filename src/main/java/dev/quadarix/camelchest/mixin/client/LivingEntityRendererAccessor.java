/*
 * Exposes LivingEntityRenderer's protected addLayer through a generated invoker method; callers
 * reach it by casting a renderer to this interface.
 */
package dev.quadarix.camelchest.mixin.client;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(LivingEntityRenderer.class)
public interface LivingEntityRendererAccessor {
    @Invoker("addLayer")
    boolean camelchest$addLayer(RenderLayer<?, ?> layer);
}
