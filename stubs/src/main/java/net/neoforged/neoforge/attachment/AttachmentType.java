// NeoForge stand-in, its own builder.
package net.neoforged.neoforge.attachment;

import java.util.function.*;

public record AttachmentType<T>(Supplier<T> defaultValue) {
    public static <T> AttachmentType<T> builder(Supplier<T> defaultValue) { return new AttachmentType<>(defaultValue); }
    // No network here: nothing is sent.
    public AttachmentType<T> sync(Function<T, Byte> codec) { return this; }
    public AttachmentType<T> build() { return this; }
}
