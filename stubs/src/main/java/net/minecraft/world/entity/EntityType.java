// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.camel.Camel;

public final class EntityType<T> {
    public static final EntityType<Camel> CAMEL = new EntityType<>();
}
