// Minecraft stand-in: a one-block cube offset in pixels, drawn as its centre.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.*;
import java.util.Map;
import org.joml.Vector3f;

public record ModelPart(float x, float y, float z, Map<String, ModelPart> children) {
    /**
     * Unknown names give null here; Minecraft throws.
     */
    public ModelPart getChild(String name) { return children.get(name); }
    /**
     * Rotation is skipped, unlike Minecraft.
     */
    public void translateAndRotate(PoseStack poseStack) { poseStack.translate(x / 16, y / 16, z / 16); }

    public void render(PoseStack poseStack, VertexConsumer vertices, int packedLight, int packedOverlay) {
        poseStack.pushPose();
        translateAndRotate(poseStack);
        vertices.addVertex(poseStack.transformPosition(new Vector3f(0.5F)));
        poseStack.popPose();
    }
}
