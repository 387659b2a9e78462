/*
 * Runs the rest of the script line as a server command under the script's own command source,
 * rejoining the arguments with single spaces. An empty argument list throws to the caller. During
 * execution, a Brigadier syntax error reports its message to the source. Any other exception
 * reports the command text and prints a stack trace instead of propagating.
 */
package com.belvotro.storyscript.commands.impl;

import com.belvotro.storyscript.api.IScriptCommand;
import com.belvotro.storyscript.api.ScriptContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_2168;
import net.minecraft.class_2561;

public class RunCommand implements IScriptCommand {

    @Override
    public void execute(ScriptContext ctx, String[] args) {
        // run <minecraft_command...>
        if (args.length < 1) {
            throw new IllegalArgumentException("Usage: run <minecraft_command>");
        }

        String commandToRun = String.join(" ", args);
        class_2168 source = ctx.getSource();

        try {
            ctx.getServer().method_3734().method_9235().execute(commandToRun, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470("Minecraft command Error: " + e.getMessage()));
        } catch (Exception e) {
            source.method_9213(class_2561.method_43470("Failed to run command: " + commandToRun));
            e.printStackTrace();
        }
    }
}
