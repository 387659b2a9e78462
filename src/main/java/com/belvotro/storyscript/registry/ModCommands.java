/*
 * Registers the /sscript command tree with Fabric, limited to sources passing the level 2 check.
 * "run <script>" passes a script name to ScriptEngine and offers the .sscript files in the scripts
 * folder as suggestions. "setglobal <key> <value>" stores a value in GlobalVariables and echoes it
 * back.
 */
package com.belvotro.storyscript.registry;

import com.belvotro.storyscript.StoryScript;
import com.belvotro.storyscript.core.GlobalVariables;
import com.belvotro.storyscript.core.ScriptEngine;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.io.File;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class ModCommands {

    public static void register() {
        // "key" takes one word with no spaces, while "value" is greedy and takes the rest of the
        // input including spaces, so it has to be the last argument.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            dispatcher.register(class_2170.method_9247("sscript")
                .requires(source -> source.method_9259(2)) // Only for Operators
                .then(class_2170.method_9247("run")
                    .then(class_2170.method_9244("script", StringArgumentType.string())
                        .suggests(ModCommands::suggestScripts) // Autocomplete αρχείων
                        .executes(ModCommands::runScript)
                    )
                )
                .then(class_2170.method_9247("setglobal")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("key", StringArgumentType.word())
                        .then(class_2170.method_9244("value", StringArgumentType.greedyString())
                            .executes(ModCommands::setGlobalVariable)
                        )
                    )
                )
            )
        );
    }
    private static int setGlobalVariable(CommandContext<class_2168> ctx) throws CommandSyntaxException {
        String key = StringArgumentType.getString(ctx, "key");
        String value = StringArgumentType.getString(ctx, "value");

        // The value is stored as typed, with its inner spaces kept.
        GlobalVariables.set(key, value);

        ctx.getSource().method_9226(() -> 
            class_2561.method_43470("Global variable set: '")
                .method_10852(class_2561.method_43470(key).method_27692(class_124.field_1075))
                .method_10852(class_2561.method_43470("' = '"))
                .method_10852(class_2561.method_43470(value).method_27692(class_124.field_1054))
                .method_10852(class_2561.method_43470("'")), 
        false);

        return 1;
    }

    private static int runScript(CommandContext<class_2168> context) {
        // string() accepts a bare word or a quoted string, so script names containing spaces must
        // be quoted.
        String scriptName = StringArgumentType.getString(context, "script");
        ScriptEngine.getInstance().startScript(
            context.getSource().method_9211(), 
            context.getSource(), 
            scriptName
        );
        // Returns 1 even when the file is missing, because startScript reports that failure to the
        // source itself.
        return 1;
    }

    // Απλό autocomplete για τα διαθέσιμα scripts
    private static CompletableFuture<Suggestions> suggestScripts(CommandContext<class_2168> context, SuggestionsBuilder builder) {
        File folder = StoryScript.SCRIPTS_PATH.toFile();
        // listFiles returns null if the folder is missing or cannot be read, and in that case no
        // suggestions are offered.
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".sscript"));
        if (files != null) {
            for (File f : files) {
                // replace removes every occurrence, so a file named "a.sscript.sscript" is
                // suggested as "a".
                builder.suggest(f.getName().replace(".sscript", ""));
            }
        }
        return builder.buildFuture();
    }
}
