// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class Player {
    private ItemStack held = ItemStack.EMPTY;
    private boolean shiftKeyDown;

    /**
     * One stack serves every hand here; Minecraft keeps two.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return held; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { held = stack; }
    public boolean isSecondaryUseActive() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
}
