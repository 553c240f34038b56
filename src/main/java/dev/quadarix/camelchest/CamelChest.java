/*
 * Holds the mod id and the shared logger. The NeoForge entry point calls initialize with its
 * loader name, and initialize only logs that name.
 */
package dev.quadarix.camelchest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CamelChest {
    public static final String MOD_ID = "camelchest";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private CamelChest() {
    }

    public static void initialize(String loader) {
        LOGGER.info("Camel Chest initialized on {}", loader);
    }
}
