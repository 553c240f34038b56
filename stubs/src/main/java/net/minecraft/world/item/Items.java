// Minecraft stand-in.
package net.minecraft.world.item;

public final class Items {
    public static final String CHEST = "minecraft:chest";
}
