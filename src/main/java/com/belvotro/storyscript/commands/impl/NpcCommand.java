/*
 * Handles the script line npc <name> <property> <value...>: it finds the named NPC in the script
 * context and hands it the property plus every later word joined by single spaces, so "npc guard
 * spawn ~1 ~ ~-2" passes spawn with "~1 ~ ~-2".
 */
package com.belvotro.storyscript.commands.impl;

import com.belvotro.storyscript.api.IScriptCommand;
import com.belvotro.storyscript.api.ScriptContext;
import com.belvotro.storyscript.api.npc.ScriptNpc;

import java.util.Arrays;

public class NpcCommand implements IScriptCommand {

    @Override
    public void execute(ScriptContext ctx, String[] args) {
        // npc <name> <property> <value...>
        if (args.length < 3) throw new IllegalArgumentException("Usage: npc <name> <property> <value>");

        ScriptNpc npc = ctx.getNpc(args[0]);
        if (npc == null) throw new IllegalArgumentException("Unknown NPC: " + args[0]);

        npc.setProperty(args[1], String.join(" ", Arrays.copyOfRange(args, 2, args.length)));
    }
}
