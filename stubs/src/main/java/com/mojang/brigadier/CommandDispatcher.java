// Stand-in for brigadier's CommandDispatcher: walks the input word by word through the registered tree.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = walk(new StringReader(input), input.length(), source, arguments);
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.command.run(new CommandContext<>(source, arguments));
    }

    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S> node = walk(new StringReader(input), input.lastIndexOf(' ') + 1, source, arguments);
        SuggestionsBuilder builder = new SuggestionsBuilder();
        // Unlike brigadier, literals are never suggested here and the builder holds no typed text,
        // so providers cannot narrow their answers to it.
        for (ArgumentBuilder<S> child : node.children) {
            if (child.suggestions != null && child.requirement.test(source)) {
                child.suggestions.getSuggestions(new CommandContext<>(source, arguments), builder);
            }
        }
        return builder.buildFuture();
    }

    private ArgumentBuilder<S> walk(StringReader reader, int end, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        ArgumentBuilder<S> node = root;
        while (reader.cursor < end) {
            ArgumentBuilder<S> next = null;
            // Unlike brigadier, which parses every branch and keeps the best, this takes the first
            // child in list order whose requirement passes and whose parse succeeds, with no
            // retry.
            for (ArgumentBuilder<S> child : node.children) {
                if (!child.requirement.test(source)) continue;
                int start = reader.cursor;
                Object value = (child.type == null ? StringArgumentType.word() : child.type).parse(reader);
                if (child.type != null) {
                    arguments.put(child.name, value);
                } else if (!value.equals(child.name)) {
                    reader.cursor = start;
                    continue;
                }
                next = child;
                break;
            }
            if (next == null || reader.cursor < reader.string.length() && reader.string.charAt(reader.cursor++) != ' ') {
                throw new CommandSyntaxException("Unknown or incomplete command: " + reader.string);
            }
            node = next;
        }
        return node;
    }
}
