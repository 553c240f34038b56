// Minecraft stand-in.
package net.minecraft.client.renderer;

public record RenderType(String texture) {
    public static RenderType entityCutout(String texture) { return new RenderType(texture); }
}
