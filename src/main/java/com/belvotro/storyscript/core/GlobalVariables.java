package com.belvotro.storyscript.core;

import com.belvotro.storyscript.StoryScript;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.minecraft.class_5218;
import net.minecraft.server.MinecraftServer;

/**
 * Per-world key/value store saved as a properties file inside the world's save folder. All state
 * is static, so only one world's variables are held at a time.
 */
public class GlobalVariables {
    private static final Properties properties = new Properties();
    private static Path currentFilePath = null;
    private static MinecraftServer currentServer = null;

    public static void load(MinecraftServer server) {
        currentServer = server;
        // Cleared before reading so that keys from a previously loaded world do not carry over.
        properties.clear();

        // 1. Βρίσκουμε το path του save folder του κόσμου
        Path savePath = server.method_27050(class_5218.field_24188);

        // 2. Ορίζουμε φάκελο για το mod μέσα στο save (π.χ. .../levelname/storyscript/)
        Path modDir = savePath.resolve("storyscript");

        // 3. Το αρχείο θα είναι εκεί για να είναι unique στον κόσμο
        currentFilePath = modDir.resolve("global_vars.properties");

        try {
            Files.createDirectories(modDir);
            // A missing file is not an error; the world simply starts with no variables.
            if (Files.exists(currentFilePath)) {
                try (InputStream is = Files.newInputStream(currentFilePath)) {
                    properties.load(is);
                }
            }
            StoryScript.LOGGER.info("GlobalVariables loaded for world: {}", currentFilePath);
        } catch (IOException e) {
            // On failure the path and server stay set, so later set() calls still try to write the
            // file.
            StoryScript.LOGGER.error("Failed to load GlobalVariables from: {}", currentFilePath, e);
        }
    }

    public static void save() {
        if (currentFilePath == null) {
            StoryScript.LOGGER.warn("Attempted to save GlobalVariables, but no world is currently loaded.");
            return;
        }

        try (OutputStream os = Files.newOutputStream(currentFilePath)) {
            properties.store(os, "StoryScript GlobalVariables");
        } catch (IOException e) {
            StoryScript.LOGGER.error("Failed to save world variables to: {}", currentFilePath, e);
        }
    }

    /**
     * Ignored until load() has run, and again after clear(). Every call rewrites the whole file.
     */
    public static void set(String key, String value) {
        if (currentServer == null) {
            return;
        }
        properties.setProperty(key, value);
        save();
    }

    public static String get(String key) {
        // Absent keys return the literal text "null", not a Java null.
        return properties.getProperty(key, "null");
    }

    /**
     * After this, set() does nothing and save() only logs a warning.
     */
    public static void clear() {
        properties.clear();
        currentFilePath = null;
        currentServer = null;
    }
}
