/*
 * Gives each test a fresh server and operator after clearing files left by earlier tests: the
 * scripts folder is emptied and the saved global variables file is deleted before start runs.
 * Helpers write script files, type commands as the level-four operator, advance the server tick by
 * tick and read a player's chat as plain strings. Tests that restart call server.stop and then
 * start, which replaces both server and op, so a player fetched earlier still belongs to the old
 * server.
 */
package com.belvotro.storyscript;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

// The mod as its host joins it: entrypoints from fabric.mod.json once, then a server per test with an operator at (10, 64, -5).
abstract class ServerTest {
    static final Path GAME_DIR = FabricLoader.getInstance().getGameDir();

    static {
        try {
            // A failure here surfaces as ExceptionInInitializerError, and any later use of the
            // class then fails with NoClassDefFoundError.
            Main.initMods();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    MinecraftServer server;
    class_2168 op;

    @BeforeEach
    void startServer() throws IOException {
        // Expects the scripts folder to exist already, since listFiles gives null for a missing
        // folder.
        for (File file : StoryScript.SCRIPTS_PATH.toFile().listFiles()) file.delete();
        Files.deleteIfExists(GAME_DIR.resolve("world/storyscript/global_vars.properties"));
        start();
    }

    void start() {
        server = Main.start(GAME_DIR);
        // Level 4 passes the level-two check on sscript, and this position is the origin for
        // relative coordinates in scripts.
        op = new class_2168(server, server.getWorld(), new class_243(10, 64, -5), 4);
    }

    @AfterEach
    void stopServer() {
        server.stop();
    }

    void script(String name, String... lines) throws IOException {
        // Each argument becomes one line of <name>.sscript; a call with no lines writes an empty
        // file.
        Files.write(StoryScript.SCRIPTS_PATH.resolve(name + ".sscript"), List.of(lines));
    }

    void type(String command) throws CommandSyntaxException {
        // Errors a script hits later land in op.errors rather than being thrown from this call.
        server.method_3734().method_9235().execute(command, op);
    }

    void tick(int times) {
        for (int i = 0; i < times; i++) server.tick();
    }

    class_3222 player() {
        // The first player in the server's list; the tests expect one to be present.
        return server.method_3760().method_14571().get(0);
    }

    List<String> chat() {
        return chat(player());
    }

    List<String> chat(class_3222 player) {
        // getString flattens each message and drops its colours, so chat compares plain text.
        return player.messages.stream().map(class_2561::getString).toList();
    }
}
