// Minecraft stand-in, with what Entity, LivingEntity and NeoForge give it.
package net.minecraft.world.entity.animal.horse;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.attachment.AttachmentType;

public abstract class AbstractHorse {
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private final Level level;
    private boolean baby;
    protected final Random random = new Random();
    protected SimpleContainer inventory;

    protected AbstractHorse(EntityType<? extends AbstractHorse> entityType, Level level) {
        this.level = level;
        createInventory();
    }

    public boolean isBaby() { return baby; }
    public void setBaby(boolean baby) { this.baby = baby; }
    public void playSound(String sound, float volume, float pitch) { level.sounds.add(sound); }
    // The level stands in for the registries.
    public Level registryAccess() { return level; }
    public int getInventoryColumns() { return 0; }
    public SimpleContainer getInventory() { return inventory; }
    /**
     * Always the empty access; Minecraft's horse gives working accesses for its saddle and
     * inventory slots.
     */
    public SlotAccess getSlot(int slot) { return SlotAccess.NULL; }
    /**
     * Drops again on every call, whereas Minecraft's die does nothing once the entity is dead.
     */
    public void die() { dropEquipment(); }
    public void spawnAtLocation(String item) { level.drops.add(new ItemStack(item)); }

    // A saddle slot and 3 rows of the columns; what fits is kept.
    protected void createInventory() {
        SimpleContainer old = inventory;
        inventory = new SimpleContainer(1 + 3 * getInventoryColumns());
        if (old != null) {
            System.arraycopy(old.items, 0, inventory.items, 0, Math.min(old.items.length, inventory.items.length));
        }
    }

    protected void dropEquipment() {
        Arrays.stream(inventory.items).filter(stack -> !stack.isEmpty()).forEach(level.drops::add);
    }

    public <T> T getData(Supplier<AttachmentType<T>> type) { return (T) attachments.computeIfAbsent(type.get(), key -> key.defaultValue().get()); }
    public <T> void setData(Supplier<AttachmentType<T>> type, T data) { attachments.put(type.get(), data); }

    public static final class SimpleContainer {
        private final ItemStack[] items;

        SimpleContainer(int size) { Arrays.fill(this.items = new ItemStack[size], ItemStack.EMPTY); }
        public int getContainerSize() { return items.length; }
        public ItemStack getItem(int slot) { return items[slot]; }
        public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    }
}
