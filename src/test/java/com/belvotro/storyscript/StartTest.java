/*
 * Checks that a started server has a sscripts folder in the game directory and that running an
 * unknown script reports an error to the operator.
 */
package com.belvotro.storyscript;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest extends ServerTest {

    @Test
    void startedModAnswersAnOperator() throws Exception {
        assertTrue(Files.isDirectory(GAME_DIR.resolve("sscripts")));
        type("sscript run nosuch");
        assertEquals(List.of("[Error] Script not found: nosuch"), op.errors);
    }
}
