// Minecraft stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.function.Function;

public final class Sheets {
    public static final Material CHEST_LOCATION = new Material("textures/atlas/chest.png");

    public record Material(String atlas) {
        /**
         * The buffer is not wrapped for the sprite, unlike Minecraft.
         */
        public VertexConsumer buffer(MultiBufferSource buffers, Function<String, RenderType> renderType) { return buffers.getBuffer(renderType.apply(atlas)); }
    }
}
