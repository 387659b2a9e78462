/*
 * Maps lower-cased script command names to their handlers, and ScriptEngine looks up each line's
 * first word here. init must run before any script does, or every lookup returns null and every
 * line is skipped.
 */
package com.belvotro.storyscript.registry;

import com.belvotro.storyscript.api.IScriptCommand;
import com.belvotro.storyscript.commands.impl.MsgCommand;
import com.belvotro.storyscript.commands.impl.NewCommand;
import com.belvotro.storyscript.commands.impl.NpcCommand;
import com.belvotro.storyscript.commands.impl.RunCommand;
import com.belvotro.storyscript.commands.impl.SetColorCommand;
import com.belvotro.storyscript.commands.impl.SetGlobalCommand;
import com.belvotro.storyscript.commands.impl.SetVarCommand;
import com.belvotro.storyscript.commands.impl.SleepCommand;

import java.util.HashMap;
import java.util.Map;

public class ScriptCommandRegistry {
    private static final Map<String, IScriptCommand> COMMANDS = new HashMap<>();

    public static void init() {
        // Κάνε εδώ την εγγραφή σου
        register("run", new RunCommand());
        register("msg", new MsgCommand());
        register("sleep", new SleepCommand());
        register("setcolor", new SetColorCommand());
        register("setvar", new SetVarCommand());
        register("setglobal", new SetGlobalCommand());
        register("new", new NewCommand());
        register("npc", new NpcCommand());
    }

    public static void register(String name, IScriptCommand cmd) {
        // Names are lower-cased on both registration and lookup, so "MSG" and "msg" match, and
        // registering an existing name replaces the earlier handler.
        COMMANDS.put(name.toLowerCase(), cmd);
    }

    public static IScriptCommand getCommand(String name) {
        return COMMANDS.get(name.toLowerCase());
    }
}
