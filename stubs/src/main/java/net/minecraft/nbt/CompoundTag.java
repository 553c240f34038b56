// Minecraft stand-in: a missing or mistyped value reads as empty.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Object> implements Tag {
    public int getId() { return TAG_COMPOUND; }
    public void putByte(String key, byte value) { put(key, value); }
    public void putBoolean(String key, boolean value) { putByte(key, (byte) (value ? 1 : 0)); }
    public byte getByte(String key) { return get(key) instanceof Byte value ? value : 0; }
    public boolean getBoolean(String key) { return getByte(key) != 0; }

    public ListTag getList(String key, int elementType) {
        return get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == elementType) ? list : new ListTag();
    }
}
