// Minecraft stand-in: an item id and a count.
package net.minecraft.world.item;

import net.minecraft.nbt.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("minecraft:air", 0);
    private final String item;
    private int count;

    public ItemStack(String item) { this(item, 1); }
    public ItemStack(String item, int count) { this.item = item; this.count = count; }
    public boolean is(String id) { return !isEmpty() && item.equals(id); }
    public boolean isEmpty() { return count <= 0; }
    /**
     * Shrinks even for creative players, unlike Minecraft.
     */
    public void consume(int amount, Player player) { count -= amount; }
    public String toString() { return count + " " + item; }

    /**
     * Saves empty stacks too, where Minecraft throws on them.
     */
    public Tag save(Level registries) {
        CompoundTag tag = new CompoundTag();
        tag.put("id", item);
        tag.putByte("count", (byte) count);
        return tag;
    }

    public static ItemStack parseOptional(Level registries, CompoundTag tag) { return tag.get("id") instanceof String id ? new ItemStack(id, tag.getByte("count")) : EMPTY; }
}
