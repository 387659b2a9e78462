/*
 * Sets the speaker or text color that msg uses, from "char <COLOR>" or "msg <COLOR>". Fewer than
 * two arguments, or any other first word, changes nothing. The color name is uppercased before the
 * class_124.method_533 lookup, and an unknown name falls back to field_1068, the same default
 * ScriptContext starts with.
 */
package com.belvotro.storyscript.commands.impl;

import com.belvotro.storyscript.api.IScriptCommand;
import com.belvotro.storyscript.api.ScriptContext;

import net.minecraft.class_124;

public class SetColorCommand implements IScriptCommand {

    @Override
    public void execute(ScriptContext ctx, String[] args) {
        if (args.length < 2) return;

        // char RED
        // msg BLUE
        String type = args[0].toLowerCase();
        String colorName = args[1].toUpperCase();

        class_124 format = class_124.method_533(colorName);
        if (format == null) format = class_124.field_1068;

        if (type.equals("char")) {
            ctx.setCharColor(format);
        } else if (type.equals("msg")) {
            ctx.setMessageColor(format);
        }
    }
}
