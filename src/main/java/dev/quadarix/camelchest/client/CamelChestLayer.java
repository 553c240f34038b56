/*
 * Client render layer that draws two vanilla chest models on the flanks of an adult camel that
 * carries a chest. render skips babies and chestless camels, then takes on the body part's
 * transform so the chests follow the body as it animates. It then draws one chest per side,
 * mirrored by the sign of the side offset and a 90-degree turn each way. Both chests share one
 * vertex consumer and the camel's hurt overlay.
 */
package dev.quadarix.camelchest.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import dev.quadarix.camelchest.api.CamelChestAccess;

import net.minecraft.client.model.CamelModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.animal.camel.Camel;

public final class CamelChestLayer extends RenderLayer<Camel, CamelModel<Camel>> {
    /**
     * The offsets are in model space after the body transform: the sign of SIDE_OFFSET picks left
     * or right, and CHEST_SCALE shrinks the one-block chest to 0.58 of its size.
     */
    private static final float CHEST_SCALE = 0.58F;
    private static final float SIDE_OFFSET = 0.64F;
    private static final float HEIGHT_OFFSET = -0.36F;
    private static final float LENGTH_OFFSET = -0.48F;

    private final ModelPart chestModel;

    public CamelChestLayer(RenderLayerParent<Camel, CamelModel<Camel>> parent, EntityRendererProvider.Context context) {
        super(parent);
        // The vanilla chest geometry is baked once, when the renderer is built, and reused every
        // frame.
        this.chestModel = context.bakeLayer(ModelLayers.CHEST);
    }

    @Override
    public void render(
        PoseStack poseStack,
        MultiBufferSource buffers,
        int packedLight,
        Camel camel,
        float limbSwing,
        float limbSwingAmount,
        float partialTick,
        float ageInTicks,
        float netHeadYaw,
        float headPitch
    ) {
        // The cast requires the camel entity to implement CamelChestAccess.
        if (camel.isBaby() || !((CamelChestAccess) camel).camelchest$hasChest()) {
            return;
        }

        poseStack.pushPose();
        // Applying the body part's pose here makes both chests move and turn with the body instead
        // of the entity root.
        this.getParentModel().root().getChild("body").translateAndRotate(poseStack);
        // Uses the normal single-chest texture with cutout rendering, shared by both sides.
        VertexConsumer vertices = Sheets.CHEST_LOCATION.buffer(buffers, RenderType::entityCutout);

        // The left chest sits at x = -0.64 and is turned +90 degrees about Y; the second call
        // mirrors it at +0.64 with -90 degrees.
        this.renderChest(poseStack, vertices, packedLight, camel, -SIDE_OFFSET, 90.0F);
        this.renderChest(poseStack, vertices, packedLight, camel, SIDE_OFFSET, -90.0F);
        // Pops the pose pushed above so the body transform does not leak into later layers.
        poseStack.popPose();
    }

    /**
     * Each side pushes its own pose so its translate, rotate and scale do not stack onto the other
     * side's transform.
     */
    private void renderChest(PoseStack poseStack, VertexConsumer vertices, int packedLight, Camel camel, float sideOffset, float rotation) {
        poseStack.pushPose();
        poseStack.translate(sideOffset, HEIGHT_OFFSET, LENGTH_OFFSET);
        poseStack.mulPose(Axis.YP.rotationDegrees(rotation));
        poseStack.scale(CHEST_SCALE, CHEST_SCALE, CHEST_SCALE);
        // This shift applies to the vertices first and centres the one-block chest on the origin,
        // so the scale and the Y rotation act about its middle rather than a corner.
        poseStack.translate(-0.5F, -0.5F, -0.5F);
        // An overlay with zero white progress still carries the hurt tint, so the chests flash red
        // with the camel.
        this.chestModel.render(poseStack, vertices, packedLight, LivingEntityRenderer.getOverlayCoords(camel, 0.0F));
        poseStack.popPose();
    }
}
