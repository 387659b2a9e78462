/*
 * Handles "new NPC <id> <model> [texture] [name] [size]". It checks the kind word, builds a
 * ScriptNpc from the arguments and stores it in the context under its id. Nothing is spawned here;
 * that waits for a later "spawn" property.
 */
package com.belvotro.storyscript.commands.impl;

import com.belvotro.storyscript.api.IScriptCommand;
import com.belvotro.storyscript.api.ScriptContext;
import com.belvotro.storyscript.api.npc.ScriptNpc;

public class NewCommand implements IScriptCommand {

    @Override
    public void execute(ScriptContext ctx, String[] args) throws Exception {
        if (args.length < 3) throw new IllegalArgumentException("Usage: new NPC <name> <model> [args...]");

        String type = args[0];
        if (!type.equalsIgnoreCase("NPC")) {
            throw new IllegalArgumentException("Unknown type to create: " + type);
        }

        String id = args[1];
        String model = args[2];
        
        String texture = args.length > 3 ? args[3] : null;
        // Underscores become spaces, so "Old_Tom" becomes the name "Old Tom".
        String name = args.length > 4 ? args[4].replace("_", " ") : null;
        String size = args.length > 5 ? args[5] : "1.0";

        ScriptNpc npc = new ScriptNpc(ctx, id, model, texture, name, size);
        
        ctx.addNpc(id, npc);
    }
}
