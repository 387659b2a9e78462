// Stand-in for Minecraft's MinecraftServer: one world and its folder, the players, the commands; start, tick and stop fire Fabric's events.
package net.minecraft.server;

import java.nio.file.Path;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5218;

public class MinecraftServer {
    private final Path worldDir;
    private final class_3218 world = new class_3218();
    private final class_3324 playerManager = new class_3324();
    private final class_2170 commandManager = new class_2170();

    public MinecraftServer(Path worldDir) {
        this.worldDir = worldDir;
    }

    public class_3218 getWorld() {
        return world;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public Path method_27050(class_5218 path) {
        return worldDir.resolve(path.relativePath()).normalize();
    }

    /**
     * Unlike the real server, SERVER_STARTED never follows.
     */
    public void start() {
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
    }

    /**
     * Unlike the real server, START_SERVER_TICK is never fired.
     */
    public void tick() {
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /**
     * Unlike the real server, SERVER_STOPPED never follows.
     */
    public void stop() {
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
    }
}
