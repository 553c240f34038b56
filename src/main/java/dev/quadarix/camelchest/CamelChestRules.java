/*
 * Pure decision rules for camel chests, taking plain flags so the mixin can pass in entity state
 * without these rules touching game types.
 */
package dev.quadarix.camelchest;

public final class CamelChestRules {
    public static final int STORAGE_COLUMNS = 5;

    private CamelChestRules() {
    }

    /**
     * All four conditions must hold: an adult camel without a chest, a player not using secondary
     * use, and a chest in hand; any one failing blocks equipping.
     */
    public static boolean canEquip(boolean baby, boolean hasChest, boolean secondaryUse, boolean holdingChest) {
        return !baby && !hasChest && !secondaryUse && holdingChest;
    }

    /**
     * With no chest the camel has zero storage columns; with one it gets STORAGE_COLUMNS, which is
     * 5.
     */
    public static int inventoryColumns(boolean hasChest) {
        return hasChest ? STORAGE_COLUMNS : 0;
    }
}
