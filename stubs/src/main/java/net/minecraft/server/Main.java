// Stand-in for the Fabric dedicated server's start: calls the "main" entrypoints of each fabric.mod.json, starts the server with one player online, runs console commands and ticks 20 times a second.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.file.Path;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.class_2535;
import net.minecraft.class_2598;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_8791;
import net.minecraft.class_8792;

public class Main {
    public static void main(String[] args) throws Exception {
        initMods();
        MinecraftServer server = start(FabricLoader.getInstance().getGameDir());
        class_2168 console = new class_2168(server, server.getWorld(), new class_243(0, 64, 0), 4);
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(lines::add));
        reader.setDaemon(true);
        reader.start();
        while (true) {
            for (String line; (line = lines.poll()) != null; ) {
                String command = line.trim();
                if (command.isEmpty()) continue;
                // Vanilla's stop is a registered command; here it is intercepted before dispatch.
                if (command.equals("stop")) {
                    server.stop();
                    return;
                }
                // Only syntax errors are caught; vanilla also reports other command exceptions,
                // which here end the server loop.
                try {
                    server.method_3734().method_9235().execute(command, console);
                } catch (CommandSyntaxException e) {
                    System.out.println(e.getMessage());
                }
            }
            server.tick();
            Thread.sleep(50);
        }
    }

    public static void initMods() throws Exception {
        for (URL file : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader in = new InputStreamReader(file.openStream())) {
                // Fabric Loader also accepts entrypoint objects with an adapter and value; here
                // each entry must be a plain class name.
                for (JsonElement entrypoint : JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                    ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
                }
            }
        }
    }

    public static MinecraftServer start(Path gameDir) {
        MinecraftServer server = new MinecraftServer(gameDir.resolve("world"));
        server.start();
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Player");
        class_3222 player = new class_3222(server, server.getWorld(), profile, class_8791.method_53821());
        player.field_13987 = new class_3244(server, new class_2535(class_2598.field_11941), player, class_8792.method_53824(profile, false));
        server.method_3760().method_14571().add(player);
        return server;
    }
}
