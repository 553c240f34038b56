/*
 * Adds chest carrying to the camel entity. Right-clicking an adult camel with a chest sets the
 * flag, plays the donkey chest sound, uses one chest and rebuilds the inventory. The flag and the
 * non-empty slots are written to save data and read back from it, equipment slot 499 maps to the
 * flag, and dropping equipment drops a chest block and clears the flag. All state goes through the
 * CamelChestAccess cast, and flag changes made by interaction, loading and slot access are
 * followed by createInventory so the container size matches.
 */
package dev.quadarix.camelchest.mixin;

import dev.quadarix.camelchest.CamelChestRules;
import dev.quadarix.camelchest.api.CamelChestAccess;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Camel.class)
public abstract class CamelMixin extends AbstractHorse {
    protected CamelMixin(EntityType<? extends AbstractHorse> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * The single place where the entity is cast to the chest accessor.
     */
    @Unique
    private CamelChestAccess camelchest$state() {
        return (CamelChestAccess) this;
    }

    /**
     * Runs before the camel's own interaction; setting a return value cancels the rest, so the
     * normal interaction does not also run when a chest is fitted.
     */
    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void camelchest$equipChest(Player player, InteractionHand hand, CallbackInfoReturnable<InteractionResult> callback) {
        ItemStack heldStack = player.getItemInHand(hand);
        boolean canEquip = CamelChestRules.canEquip(
            this.isBaby(),
            this.camelchest$state().camelchest$hasChest(),
            player.isSecondaryUseActive(),
            heldStack.is(Items.CHEST)
        );

        // Returning without a value lets the original mobInteract carry on unchanged.
        if (!canEquip) {
            return;
        }

        this.camelchest$state().camelchest$setChest(true);
        // Pitch varies between about 0.8 and 1.2: the difference of two floats in [0,1) lies in
        // (-1,1), is scaled by 0.2 and is added to 1.
        this.playSound(SoundEvents.DONKEY_CHEST, 1.0F, 1.0F + (this.random.nextFloat() - this.random.nextFloat()) * 0.2F);
        heldStack.consume(1, player);
        // Rebuilds the container after the flag is set, so its size now includes the chest
        // columns.
        this.createInventory();
        callback.setReturnValue(InteractionResult.SUCCESS);
    }

    /**
     * Runs after vanilla saving; the flag is always written, but items only when a chest is
     * fitted.
     */
    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void camelchest$writeChestData(CompoundTag tag, CallbackInfo callback) {
        boolean hasChest = this.camelchest$state().camelchest$hasChest();
        tag.putBoolean("CamelChest", hasChest);
        if (!hasChest) {
            return;
        }

        ListTag items = new ListTag();
        // Empty slots are skipped, and each saved stack carries its own index in a Slot byte so
        // that gaps survive the round trip.
        for (int slot = 0; slot < this.inventory.getContainerSize(); slot++) {
            ItemStack stack = this.inventory.getItem(slot);
            if (!stack.isEmpty()) {
                // save returns a Tag, which is a compound for a non-empty stack, so the Slot byte
                // can be added to it.
                CompoundTag savedItem = (CompoundTag) stack.save(this.registryAccess());
                savedItem.putByte("Slot", (byte) slot);
                items.add(savedItem);
            }
        }
        tag.put("CamelChestItems", items);
    }

    /**
     * Runs after vanilla loading; a save without the CamelChest key reads as false and loads as
     * chestless.
     */
    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void camelchest$readChestData(CompoundTag tag, CallbackInfo callback) {
        this.camelchest$state().camelchest$setChest(tag.getBoolean("CamelChest"));
        // Rebuilds the container to fit the loaded flag before filling it, so the chest slots
        // exist when items are placed.
        this.createInventory();
        if (!this.camelchest$state().camelchest$hasChest()) {
            return;
        }

        ListTag items = tag.getList("CamelChestItems", Tag.TAG_COMPOUND);
        for (int index = 0; index < items.size(); index++) {
            CompoundTag savedItem = items.getCompound(index);
            // Masking with 255 reads the byte as unsigned, so a stored -1 becomes 255, and the
            // size check below then drops it.
            int slot = savedItem.getByte("Slot") & 255;
            // Slots outside the rebuilt container are ignored rather than making the load fail.
            if (slot < this.inventory.getContainerSize()) {
                this.inventory.setItem(slot, ItemStack.parseOptional(this.registryAccess(), savedItem));
            }
        }
    }

    /**
     * Overrides the base horse column count, so inventory sizing follows the chest flag: 5 columns
     * with a chest, 0 without.
     */
    public int getInventoryColumns() {
        return CamelChestRules.inventoryColumns(this.camelchest$state().camelchest$hasChest());
    }

    @Override
    public SlotAccess getSlot(int slot) {
        // Slot 499 is the chest equipment slot
        if (slot != 499) {
            return super.getSlot(slot);
        }

        // Presents the flag as an item: get returns a new chest stack or an empty one, and set
        // toggles the flag rather than storing the given stack.
        return new SlotAccess() {
            @Override
            public ItemStack get() {
                return CamelMixin.this.camelchest$state().camelchest$hasChest() ? new ItemStack(Items.CHEST) : ItemStack.EMPTY;
            }

            @Override
            public boolean set(ItemStack stack) {
                // An empty stack removes the chest; the container is rebuilt only if the flag
                // actually changes, and the call reports success either way.
                if (stack.isEmpty()) {
                    if (CamelMixin.this.camelchest$state().camelchest$hasChest()) {
                        CamelMixin.this.camelchest$state().camelchest$setChest(false);
                        CamelMixin.this.createInventory();
                    }
                    return true;
                }

                // Any item other than a chest is rejected.
                if (!stack.is(Items.CHEST)) {
                    return false;
                }

                // A chest is accepted even if one is already fitted; only a change of state
                // rebuilds the container.
                if (!CamelMixin.this.camelchest$state().camelchest$hasChest()) {
                    CamelMixin.this.camelchest$state().camelchest$setChest(true);
                    CamelMixin.this.createInventory();
                }
                return true;
            }
        };
    }

    @Override
    protected void dropEquipment() {
        // After the base drop, a fitted chest is dropped as a block item and the flag is cleared;
        // the container is not rebuilt here.
        super.dropEquipment();
        if (this.camelchest$state().camelchest$hasChest()) {
            this.spawnAtLocation(Blocks.CHEST);
            this.camelchest$state().camelchest$setChest(false);
        }
    }
}
