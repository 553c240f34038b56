// Minecraft stand-in.
package com.mojang.blaze3d.vertex;

import org.joml.*;

public class PoseStack extends Matrix4fStack {
    /**
     * Nesting is capped at sixteen here, while Minecraft's stack grows.
     */
    public PoseStack() { super(16); }
    public void pushPose() { pushMatrix(); }
    public void popPose() { popMatrix(); }
    public void mulPose(Quaternionf rotation) { rotate(rotation); }
}
