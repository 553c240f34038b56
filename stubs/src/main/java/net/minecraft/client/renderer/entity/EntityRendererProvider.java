// Minecraft stand-in: every layer bakes to a root with a body.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import net.minecraft.client.model.geom.*;

public interface EntityRendererProvider {
    class Context {
        public ModelPart bakeLayer(ModelLayerLocation layer) {
            return new ModelPart(0, 0, 0, Map.of("body", new ModelPart(0, 4, 2, Map.of())));
        }
    }
}
