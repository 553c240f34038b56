/*
 * Registers a NeoForge data attachment that holds a per-entity chest flag, defaults to false and
 * is synced to clients as a boolean. The deferred register creates the type only after register
 * has attached it to the mod event bus.
 */
package dev.quadarix.camelchest.neoforge;

import dev.quadarix.camelchest.CamelChest;

import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public final class CamelChestAttachments {
    private static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
        DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, CamelChest.MOD_ID);

    /**
     * The builder sets a default and a sync codec but no serializer, so only client syncing is set
     * up for this attachment.
     */
    public static final DeferredHolder<AttachmentType<?>, AttachmentType<Boolean>> HAS_CHEST =
        ATTACHMENT_TYPES.register("has_chest", () ->
            AttachmentType.builder(() -> false)
                .sync(ByteBufCodecs.BOOL)
                .build()
        );

    private CamelChestAttachments() {
    }

    /**
     * Must be called while the mod is being constructed, before registries freeze, or HAS_CHEST
     * never resolves.
     */
    public static void register(IEventBus modBus) {
        ATTACHMENT_TYPES.register(modBus);
    }
}
