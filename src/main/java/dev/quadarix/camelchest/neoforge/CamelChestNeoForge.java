/*
 * NeoForge entry point: the loader builds it with the mod event bus, which gets the attachment
 * registrations before the shared initialize logs the loader name.
 */
package dev.quadarix.camelchest.neoforge;

import dev.quadarix.camelchest.CamelChest;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(CamelChest.MOD_ID)
public final class CamelChestNeoForge {
    public CamelChestNeoForge(IEventBus modBus) {
        CamelChestAttachments.register(modBus);
        CamelChest.initialize("NeoForge");
    }
}
