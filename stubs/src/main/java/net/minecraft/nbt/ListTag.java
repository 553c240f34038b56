// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public int getId() { return 9; }
    /**
     * Throws on a non-compound; Minecraft returns an empty compound.
     */
    public CompoundTag getCompound(int index) { return (CompoundTag) get(index); }
}
