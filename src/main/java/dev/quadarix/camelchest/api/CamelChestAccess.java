/*
 * Get and set the per-camel chest flag; the mixin and the render layer reach it by casting the
 * camel entity to this interface.
 */
package dev.quadarix.camelchest.api;

public interface CamelChestAccess {
    boolean camelchest$hasChest();

    void camelchest$setChest(boolean hasChest);
}
