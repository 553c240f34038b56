// Minecraft stand-in.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final String DONKEY_CHEST = "entity.donkey.chest";
}
