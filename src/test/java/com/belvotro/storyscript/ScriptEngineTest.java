/*
 * Covers how sscript run executes a script file: lines start on the next server tick in file
 * order, comments and blank lines are skipped, a failing line is reported to the caller with its
 * line number while later lines still run, and sleep holds the rest for twenty ticks a second. It
 * also checks the colours msg uses, the level-two permission check, passing run lines to the
 * server's dispatcher, completion of script names, and that stopping the server drops scripts that
 * are still sleeping.
 */
package com.belvotro.storyscript;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_5250;

import org.junit.jupiter.api.Test;

class ScriptEngineTest extends ServerTest {

    @Test
    void runsLinesInOrderOnTheNextTick() throws Exception {
        // Lines starting with // or #, and blank lines, give no output; a quoted name such as "Old
        // Man" stays one name with its quotes removed.
        script("story", "// comment", "# comment", "", "msg \"Old Man\" first", "msg B second");
        type("sscript run story");
        // The start notice reaches the operator at once, while no line has run before the first
        // tick.
        assertEquals(List.of("[Info] Started script: story"), op.feedback);
        assertEquals(List.of(), chat());
        tick(1);
        assertEquals(List.of("[Old Man] first", "[B] second"), chat());
    }

    @Test
    void refusesSourcesBelowLevelTwo() throws Exception {
        script("story", "msg A hi");
        // A level 1 source fails the level-two requirement on sscript, so the dispatcher throws
        // and no script is queued.
        class_2168 player = new class_2168(server, server.getWorld(), new class_243(0, 0, 0), 1);
        assertThrows(CommandSyntaxException.class, () -> server.method_3734().method_9235().execute("sscript run story", player));
        tick(1);
        assertEquals(List.of(), chat());
    }

    @Test
    void msgUsesTheColoursSet() throws Exception {
        script("colours", "setcolor char RED", "setcolor msg BLUE", "msg John Hello there",
                "setcolor msg nosuch", "msg John", "msg John bye");
        type("sscript run colours");
        tick(1);
        assertEquals(List.of("[John] Hello there", "[John] bye"), chat());
        // Each message is the coloured name, with the text as its first sibling.
        class_5250 hello = (class_5250) player().messages.get(0);
        assertEquals(class_124.field_1061, hello.getStyle().color());
        assertEquals(class_124.field_1078, ((class_5250) hello.getSiblings().get(0)).getStyle().color());
        assertEquals(class_124.field_1068, ((class_5250) ((class_5250) player().messages.get(1)).getSiblings().get(0)).getStyle().color());
        assertEquals(List.of("[Error] Line: 5: Usage: msg <character> <message>"), op.errors);
    }

    @Test
    void sleepWaitsTwentyTicksASecond() throws Exception {
        // Worked example: the first tick prints one and starts sleep 0.5, which is ten ticks, so
        // two appears only on the eleventh tick.
        script("wait", "msg A one", "sleep 0.5", "msg A two", "sleep abc");
        type("sscript run wait");
        tick(10);
        assertEquals(List.of("[A] one"), chat());
        tick(1);
        assertEquals(List.of("[A] one", "[A] two"), chat());
        // A sleep value that is not a number is reported with its line number.
        assertEquals(List.of("[Error] Line: 4: Invalid number fo sleep"), op.errors);
    }

    @Test
    void runGoesThroughTheServersDispatcher() throws Exception {
        // run hands the rest of the line to the server's dispatcher, whose say answers with
        // [Server]; an unknown command is reported with a fixed prefix.
        script("commands", "run say hello", "run nosuchcommand");
        type("sscript run commands");
        tick(1);
        assertEquals(List.of("[Server] hello"), chat());
        assertEquals(1, op.errors.size());
        assertTrue(op.errors.get(0).startsWith("Minecraft command Error: "));
    }

    @Test
    void suggestsTheScripts() throws Exception {
        script("a");
        script("b");
        // Both script files are offered after the trailing space; sorting keeps the check
        // independent of their order.
        List<String> suggestions = server.method_3734().method_9235().getCompletionSuggestions("sscript run ", op).join().list();
        assertEquals(List.of("a", "b"), suggestions.stream().sorted().toList());
    }

    @Test
    void stopDropsSleepingScripts() throws Exception {
        // After one tick the script sleeps for twenty ticks; a restart and thirty more ticks would
        // carry it past that sleep, yet the old player never gets two.
        script("long", "msg A one", "sleep 1", "msg A two");
        type("sscript run long");
        tick(1);
        class_3222 before = player();
        server.stop();
        start();
        tick(30);
        assertEquals(List.of("[A] one"), chat(before));
    }
}
