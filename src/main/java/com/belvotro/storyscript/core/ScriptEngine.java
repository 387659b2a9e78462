/*
 * Runs script files step by step across repeated calls to tick. startScript reads a file into
 * memory and queues it with its own ScriptContext, and tick then advances each queued script and
 * drops finished ones. A script executes its lines in order until its context pauses or finishes
 * or the lines run out, then resumes from the same line on a later tick. Each line's first word
 * selects a command from ScriptCommandRegistry, and the remaining words become that command's
 * arguments.
 */
package com.belvotro.storyscript.core;

import com.belvotro.storyscript.StoryScript;
import com.belvotro.storyscript.api.IScriptCommand;
import com.belvotro.storyscript.api.ScriptContext;
import com.belvotro.storyscript.registry.ScriptCommandRegistry;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.server.MinecraftServer;

public class ScriptEngine {
    private static final ScriptEngine INSTANCE = new ScriptEngine();
    
    // Queue για τα τρέχοντα scripts.
    // ConcurrentLinkedQueue για να είναι thread-safe.
    private final Queue<RunningScript> activeScripts = new ConcurrentLinkedQueue<>();

    public static ScriptEngine getInstance() {
        return INSTANCE;
    }

    public void startScript(MinecraftServer server, class_2168 source, String scriptName) {
        // A name such as "intro" resolves to intro.sscript in the scripts folder; a missing file
        // is reported to the source and nothing is queued.
        Path file = StoryScript.SCRIPTS_PATH.resolve(scriptName + ".sscript");
        if (!Files.exists(file)) {
            source.method_9213(class_2561.method_43470("[Error] Script not found: " + scriptName));
            return;
        }

        try {
            // The whole file is read here, so later edits to it do not affect this run, and
            // starting the same name twice queues two independent copies.
            List<String> lines = Files.readAllLines(file);
            ScriptContext context = new ScriptContext(server, source);
            activeScripts.add(new RunningScript(lines, context));
            
            // Feedback στον στέλνοντα
            source.method_9226(() -> class_2561.method_43470("[Info] Started script: " + scriptName).method_27692(class_124.field_1060), false);
        } catch (IOException e) {
            StoryScript.LOGGER.error("Failed to read script", e);
            source.method_9213(class_2561.method_43470("[Error] IO Error reading scripts."));
        }
    }

    /**
     * A script is removed only when it is found finished at the start of a pass, so one that ends
     * during a pass stays queued until the next call.
     */
    public void tick(MinecraftServer server) {
        Iterator<RunningScript> iterator = activeScripts.iterator();
        while (iterator.hasNext()) {
            RunningScript script = iterator.next();
            if (script.isFinished()) {
                iterator.remove();
                continue;
            }
            script.tick();
        }
    }

    public void clearAll() {
        activeScripts.clear();
    }

    // --- Εσωτερική κλάση που κρατάει την κατάσταση ενός τρέχοντος script ---
    private static class RunningScript {
        private final List<String> lines;
        private final ScriptContext context;
        private int currentLineIndex = 0;

        public RunningScript(List<String> lines, ScriptContext context) {
            this.lines = lines;
            this.context = context;
        }

        public void tick() {
            if (context.isFinished()) return;

            // 1. Ενημερώνουμε το context (για sleep τιμερ κλπ)
            context.tick();

            // 2. Αν έχει ενεργό sleep, δεν διαβάζουμε νέες γραμμές
            if (context.isPaused()) {
                return;
            }

            // 3. Εκτελούμε γραμμές μέχρι να βρούμε εντολή sleep (setPaused true) ή να τελειώσει
            while (currentLineIndex < lines.size() && !context.isFinished() && !context.isPaused()) {
                String line = lines.get(currentLineIndex).trim();
                // The index advances before the line runs, so error messages use 1-based numbers:
                // a failure at index 0 is reported as "Line: 1".
                currentLineIndex++;

                if (line.isEmpty() || line.startsWith("//") || line.startsWith("#")) continue;

                // Parsing: Χωρίζουμε την εντολή από τα ορίσματα
                // Προσοχή: στο msg μπορεί να υπάρχουν κενά, οπότε κάνουμε split με κριτήρια
                
                // Smart split using generic logic (handles quotes)
                String[] parts = parseArgs(line);
                if (parts.length == 0) continue;

                String commandName = parts[0];
                IScriptCommand command = ScriptCommandRegistry.getCommand(commandName);

                // Unknown command names are skipped without any message.
                if (command != null) {
                    try {
                        // Στέλνουμε τα άλλα parts ως args
                        String[] args = Arrays.copyOfRange(parts, 1, parts.length);
                        command.execute(context, args);
                    } catch (Exception e) {
                        // A failing command is reported and logged, and the loop then continues
                        // with the next line instead of stopping the script.
                        context.getSource().method_9213(class_2561.method_43470("[Error] Line: " + currentLineIndex + ": " + e.getMessage()));
                        StoryScript.LOGGER.error("Script Error", e);
                    }
                }
            }

            // Αν φτάσαμε στο τέλος του αρχείου και δεν έχουμε sleep, κλείνουμε το script
            if (currentLineIndex >= lines.size() && !context.isPaused()) {
                // If the last command paused the script, it stays queued until a later pass finds
                // it no longer paused with no lines left.
                context.finish();
            }
        }

        // Βοηθητικό parsing για να διαχωρίζει σωστά τα κομμάτια κειμένου
        private String[] parseArgs(String line) {
            // Splits on spaces outside double quotes; quotes group words and are dropped. For
            // example, msg "hello world" now gives [msg, hello world, now]. Repeated spaces add no
            // empty parts, and tabs do not separate.
            List<String> list = new ArrayList<>();
            StringBuilder current = new StringBuilder();
            boolean inQuote = false;
            
            for (char c : line.toCharArray()) {
                if (c == '"') {
                    // Quotes are never appended, so a"b c" yields the single part "ab c", and an
                    // unclosed quote keeps the rest of the line in one part.
                    inQuote = !inQuote;
                } else if (c == ' ' && !inQuote) {
                    if (!current.isEmpty()) {
                        list.add(current.toString());
                        current.setLength(0);
                    }
                } else {
                    current.append(c);
                }
            }
            if (!current.isEmpty()) list.add(current.toString());
            return list.toArray(new String[0]);
        }

        /**
         * Mirrors the end check in tick, so a script whose lines are used up without a pause
         * counts as done even before finish is called; an empty file is removed on the first pass
         * without running.
         */
        public boolean isFinished() {
            return context.isFinished() || (currentLineIndex >= lines.size() && !context.isPaused());
        }
    }
}
