/*
 * Registers the mod's common entry point, which only logs one startup line; MOD_ID also names the
 * shared logger used across the mod.
 */
package com.domain.commandrepeat;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommandRepeater implements ModInitializer {

    public static final String MOD_ID = "command-repeater";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Common init — nothing server-side needed for this mod
        LOGGER.info("CommandRepeater initialized.");
    }
}
