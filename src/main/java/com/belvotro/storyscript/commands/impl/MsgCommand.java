/*
 * Sends a line of dialogue to each player in the server's method_14571 list. The first argument
 * names the speaker, and the remaining arguments, joined with spaces, form the text. Both parts go
 * through $$name substitution, which checks the script's locals first and then the global
 * variables. The speaker is styled with the char color and the text with the message color, and
 * the "[speaker] " tag is placed in front.
 */
package com.belvotro.storyscript.commands.impl;

import com.belvotro.storyscript.api.IScriptCommand;
import com.belvotro.storyscript.api.ScriptContext;
import com.belvotro.storyscript.core.GlobalVariables;

import java.util.Arrays;

import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;

public class MsgCommand implements IScriptCommand {

    @Override
    public void execute(ScriptContext ctx, String[] args) throws IllegalArgumentException {
        if (args.length < 2) throw new IllegalArgumentException("Usage: msg <character> <message>");

        String charRaw = args[0];
        String msgRaw = String.join(" ", Arrays.copyOfRange(args, 1, args.length));

        String characterName = replacePlaceholders(ctx, charRaw);
        String message = replacePlaceholders(ctx, msgRaw);

        class_5250 charText = class_2561.method_43470("[" + characterName + "] ")
                .method_10862(class_2583.field_24360.method_27706(ctx.getCharColor()));
        
        class_5250 bodyText = class_2561.method_43470(message)
                .method_10862(class_2583.field_24360.method_27706(ctx.getMessageColor()));
        
        class_5250 finalMessage = charText.method_10852(bodyText);
        ctx.getServer().method_3760().method_14571().forEach(p -> p.method_7353(finalMessage, false));
    }

    /**
     * Scans left to right. A name runs from just after "$$" to the next space, cut at the first
     * character that is not a letter, digit or underscore. For example, with local hp=20, "HP:
     * $$hp!" finds "hp!", cuts it to "hp" and yields "HP: 20!".
     */
    private String replacePlaceholders(ScriptContext ctx, String input) {
        String result = input;
        int from = 0;
        while (result.indexOf("$$", from) != -1) {
            int start = result.indexOf("$$", from);
            int end = result.indexOf(" ", start);
            if (end == -1) end = result.length();
            // Variable name is the identifier part right after "$$"
            String varName = result.substring(start + 2, end).replaceAll("(?s)[^a-zA-Z0-9_].*", "");

            String val = ctx.getVar(varName);
            if ("null".equals(val)) val = GlobalVariables.get(varName);
            
            result = result.substring(0, start) + val + result.substring(start + 2 + varName.length());
            // Resuming after the inserted value stops a value that itself contains "$$" from being
            // expanded again, which would otherwise repeat without end.
            from = start + val.length();
        }
        return result;
    }
}
