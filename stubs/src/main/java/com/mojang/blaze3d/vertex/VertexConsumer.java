// Minecraft stand-in.
package com.mojang.blaze3d.vertex;

import org.joml.Vector3f;

public interface VertexConsumer {
    void addVertex(Vector3f position);
}
