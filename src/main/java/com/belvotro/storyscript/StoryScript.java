/*
 * Sets the mod up when the loader initializes it. It makes sure the sscripts folder under the game
 * directory exists, initializes the script command registry, registers the mod commands, and ties
 * ScriptEngine and GlobalVariables to the server lifecycle. The engine ticks at the end of every
 * server tick. Global variables load as the server starts. On stop, running scripts are cleared
 * before globals are saved and then cleared.
 */
package com.belvotro.storyscript;

import com.belvotro.storyscript.core.GlobalVariables;
import com.belvotro.storyscript.core.ScriptEngine;
import com.belvotro.storyscript.registry.ModCommands;
import com.belvotro.storyscript.registry.ScriptCommandRegistry;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StoryScript implements ModInitializer {
	public static final String MOD_ID = "storyscript";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	public static final Path SCRIPTS_PATH = FabricLoader.getInstance().getGameDir().resolve("sscripts");

	@Override
	public void onInitialize() {
		LOGGER.info("StoryScript 0.2+1.21.1 by example-dev is starting...");

		initFileSystem();

		ScriptCommandRegistry.init();
		ModCommands.register();
		ServerTickEvents.END_SERVER_TICK.register(server -> ScriptEngine.getInstance().tick(server));
		ServerLifecycleEvents.SERVER_STARTING.register(GlobalVariables::load);
		// The order matters: save runs before clear, so the saved values are the ones held at
		// shutdown rather than an emptied set.
		ServerLifecycleEvents.SERVER_STOPPING.register(server -> {
			ScriptEngine.getInstance().clearAll();
			GlobalVariables.save(); 
			GlobalVariables.clear();
		});
	}

	/**
	 * An existing folder is left as it is. If creation fails, only an error is logged and startup
	 * goes on without the folder.
	 */
	private void initFileSystem() {
		try {
			if (!Files.exists(SCRIPTS_PATH)) {
				Files.createDirectories(SCRIPTS_PATH);
			}
		} catch (IOException e) {
			LOGGER.error("Critical error: Cannot create scripts directory!");
		}
	}
}
