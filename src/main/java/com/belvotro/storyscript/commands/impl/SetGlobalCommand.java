/*
 * Script command setglobal <name> <value...> that stores the words after the name, joined by
 * single spaces, in GlobalVariables rather than in the running script's context; a name alone is
 * rejected.
 */
package com.belvotro.storyscript.commands.impl;

import com.belvotro.storyscript.api.IScriptCommand;
import com.belvotro.storyscript.api.ScriptContext;
import com.belvotro.storyscript.core.GlobalVariables;

import java.util.Arrays;

public class SetGlobalCommand implements IScriptCommand {

    @Override
    public void execute(ScriptContext ctx, String[] args) {
        if (args.length < 2) throw new IllegalArgumentException("Usage: setglobal <name> <value>");

        GlobalVariables.set(args[0], String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
    }
}
