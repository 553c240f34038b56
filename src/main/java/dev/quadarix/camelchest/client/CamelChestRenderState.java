package dev.quadarix.camelchest.client;

/**
 * Holds the chest flag for rendering as a getter and setter pair.
 */
public interface CamelChestRenderState {
    boolean camelchest$hasChest();

    void camelchest$setHasChest(boolean hasChest);
}
