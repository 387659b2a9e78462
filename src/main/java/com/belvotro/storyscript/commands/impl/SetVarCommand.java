/*
 * Script command setvar <name> <value...> that stores the words after the name, joined by single
 * spaces, as a variable of the running script's context.
 */
package com.belvotro.storyscript.commands.impl;

import com.belvotro.storyscript.api.IScriptCommand;
import com.belvotro.storyscript.api.ScriptContext;

import java.util.Arrays;

public class SetVarCommand implements IScriptCommand {

    @Override
    public void execute(ScriptContext ctx, String[] args) {
        if (args.length < 2) throw new IllegalArgumentException("Usage: setvar <name> <value>");

        ctx.setVar(args[0], String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
    }
}
