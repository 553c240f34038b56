/*
 * Mixes chest state into each camel as a boolean held in a NeoForge data attachment, so both
 * methods read and write the same per-entity flag.
 */
package dev.quadarix.camelchest.neoforge.mixin;

import dev.quadarix.camelchest.api.CamelChestAccess;
import dev.quadarix.camelchest.neoforge.CamelChestAttachments;

import net.minecraft.world.entity.animal.camel.Camel;

import org.spongepowered.asm.mixin.Mixin;

/**
 * {@link CamelChestAccess} for NeoForge: stores chest state in a data
 * attachment.
 */
@Mixin(Camel.class)
public abstract class NeoForgeCamelChestStateMixin implements CamelChestAccess {

    @Override
    public boolean camelchest$hasChest() {
        // Casting through Object compiles because the mixin class is not a Camel subtype, while at
        // runtime this is the camel the mixin is applied to.
        return ((Camel) (Object) this).getData(CamelChestAttachments.HAS_CHEST);
    }

    @Override
    public void camelchest$setChest(boolean hasChest) {
        ((Camel) (Object) this).setData(CamelChestAttachments.HAS_CHEST, hasChest);
    }
}
