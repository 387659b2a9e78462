// Stand-in for brigadier's StringArgumentType: a word, a word or "quoted phrase", or the rest of the input.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private final StringType type;

    private StringArgumentType(StringType type) {
        this.type = type;
    }

    public static StringArgumentType word() {
        return new StringArgumentType(StringType.SINGLE_WORD);
    }

    public static StringArgumentType string() {
        return new StringArgumentType(StringType.QUOTABLE_PHRASE);
    }

    public static StringArgumentType greedyString() {
        return new StringArgumentType(StringType.GREEDY_PHRASE);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        String input = reader.string;
        int start = reader.cursor;
        if (type == StringType.QUOTABLE_PHRASE && input.startsWith("\"", start)) {
            int close = input.indexOf('"', start + 1);
            if (close < 0) throw new CommandSyntaxException("Unclosed quoted string");
            reader.cursor = close + 1;
            return input.substring(start + 1, close);
        }
        // Unlike brigadier, which ends an unquoted word at any character other than letters,
        // digits and _-.+ and honours backslash escapes in quotes, this splits on spaces only.
        int end = input.indexOf(' ', start);
        reader.cursor = type == StringType.GREEDY_PHRASE || end < 0 ? input.length() : end;
        return input.substring(start, reader.cursor);
    }

    public enum StringType {
        SINGLE_WORD, QUOTABLE_PHRASE, GREEDY_PHRASE
    }
}
