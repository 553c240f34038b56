// Minecraft stand-in; its own data and interaction are left out.
package net.minecraft.world.entity.animal.camel;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Camel extends AbstractHorse {
    public Camel(EntityType<? extends Camel> entityType, Level level) { super(entityType, level); }
    /**
     * Always PASS here, unlike Minecraft's camel, which handles feeding and mounting on
     * interaction.
     */
    public InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public void addAdditionalSaveData(CompoundTag tag) { }
    public void readAdditionalSaveData(CompoundTag tag) { }
}
