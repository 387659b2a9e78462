/*
 * Checks script variables: setvar values last only while their script runs, setglobal values are
 * written to world/storyscript/global_vars.properties and survive a restart, and $$name
 * placeholders in later lines take either kind.
 */
package com.belvotro.storyscript;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.Reader;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;

class VariablesTest extends ServerTest {

    /**
     * Reads the saved globals file afresh on each call and returns one key, or null when the key
     * is absent.
     */
    String saved(String key) throws Exception {
        Properties properties = new Properties();
        try (Reader in = Files.newBufferedReader(GAME_DIR.resolve("world/storyscript/global_vars.properties"))) {
            properties.load(in);
        }
        return properties.getProperty(key);
    }

    @Test
    void localVariablesEndWithTheScriptGlobalsStay() throws Exception {
        script("vars", "setvar hero \"Alex the Brave\"", "setglobal quest 2", "msg Guide $$hero has quest $$quest");
        type("sscript run vars");
        tick(1);
        assertEquals(List.of("[Guide] Alex the Brave has quest 2"), chat());
        assertEquals("2", saved("quest"));

        // After the restart the global comes back from the file, while the local variable is gone
        // and prints as null.
        server.stop();
        start();
        script("later", "msg Guide $$quest $$hero");
        type("sscript run later");
        tick(1);
        assertEquals(List.of("[Guide] 2 null"), chat());
    }

    @Test
    void placeholdersAreReplacedOnceEach() throws Exception {
        // Worked example: $$ab becomes 2 rather than 1 followed by b, and the value $$5 stored in
        // price is printed as it is instead of being looked up again.
        script("names", "setvar a 1", "setvar ab 2", "setvar price $$5", "msg N $$a $$ab costs $$price");
        type("sscript run names");
        tick(1);
        assertEquals(List.of("[N] 1 2 costs $$5"), chat());
    }

    @Test
    void setCommandsNeedAValue() throws Exception {
        // Each set line with only a name is reported with its line number, and the script still
        // goes on to the msg line.
        script("bad", "setvar onlyname", "setglobal onlyname", "msg A still");
        type("sscript run bad");
        tick(1);
        assertEquals(List.of("[Error] Line: 1: Usage: setvar <name> <value>", "[Error] Line: 2: Usage: setglobal <name> <value>"), op.errors);
        assertEquals(List.of("[A] still"), chat());
    }

    @Test
    void operatorSetsAGlobal() throws Exception {
        // The operator command takes everything after the name as the value, confirms it and saves
        // it to the file at once, before any script runs.
        type("sscript setglobal chapter the end");
        assertEquals(List.of("Global variable set: 'chapter' = 'the end'"), op.feedback);
        assertEquals("the end", saved("chapter"));
        script("read", "msg N $$chapter");
        type("sscript run read");
        tick(1);
        assertEquals(List.of("[N] the end"), chat());
    }
}
