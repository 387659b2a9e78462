/*
 * Pauses the script for the number of seconds in the first argument. A missing argument does
 * nothing, negative values clamp to 0 and leave the script unpaused, and non-numbers raise
 * IllegalArgumentException.
 */
package com.belvotro.storyscript.commands.impl;

import com.belvotro.storyscript.api.IScriptCommand;
import com.belvotro.storyscript.api.ScriptContext;

public class SleepCommand implements IScriptCommand {

    @Override
    public void execute(ScriptContext ctx, String[] args) throws IllegalArgumentException {
        if (args.length < 1) return;

        try {
            double seconds = Double.parseDouble(args[0]);
            if (seconds < 0) seconds = 0;
            
            ctx.sleep(seconds);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Invalid number fo sleep");
        }
    }
}
