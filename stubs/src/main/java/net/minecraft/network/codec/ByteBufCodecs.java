// Minecraft stand-in.
package net.minecraft.network.codec;

import java.util.function.Function;

public final class ByteBufCodecs {
    /**
     * A plain Boolean-to-byte function here; in Minecraft, BOOL is a StreamCodec that reads and
     * writes a network buffer.
     */
    public static final Function<Boolean, Byte> BOOL = value -> (byte) (value ? 1 : 0);
}
