// Stand-in for Minecraft's ServerCommandSource (intermediary class_2168): who runs a command, where and at what permission level; prints and keeps what it is told.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3218 world;
    private final class_243 position;
    private final int level;
    public final List<String> feedback = new ArrayList<>();
    public final List<String> errors = new ArrayList<>();

    public class_2168(MinecraftServer server, class_3218 world, class_243 position, int level) {
        this.server = server;
        this.world = world;
        this.position = position;
        this.level = level;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public class_3218 method_9225() {
        return world;
    }

    public class_243 method_9222() {
        return position;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public void method_9213(class_2561 message) {
        errors.add(message.getString());
        System.out.println(message.getString());
    }

    /**
     * broadcastToOps is ignored here; in Minecraft a true value also sends the feedback to other
     * operators.
     */
    public void method_9226(Supplier<class_2561> message, boolean broadcastToOps) {
        String text = message.get().getString();
        feedback.add(text);
        System.out.println(text);
    }
}
