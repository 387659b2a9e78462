// Stand-in for Minecraft's CommandManager (intermediary class_2170): the dispatcher with vanilla's say and the mods' commands.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170() {
        // Minecraft's say expands selectors and names the real source; this one always prefixes
        // [Server] and sends raw text to every player.
        dispatcher.register(method_9247("say").requires(source -> source.method_9259(2))
                .then(method_9244("message", StringArgumentType.greedyString()).executes(context -> {
                    class_2561 message = class_2561.method_43470("[Server] " + StringArgumentType.getString(context, "message"));
                    context.getSource().method_9211().method_3760().method_14571().forEach(player -> player.method_7353(message, false));
                    return 1;
                })));
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, null);
    }

    public static ArgumentBuilder<class_2168> method_9247(String name) {
        return new ArgumentBuilder<>(name, null);
    }

    public static ArgumentBuilder<class_2168> method_9244(String name, ArgumentType<?> type) {
        return new ArgumentBuilder<>(name, type);
    }

    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }
}
