/*
 * Runs NPC scripts on a test server and checks the world's entities, the packets and messages the
 * player gets and the operator's errors. The operator stands at (10, 64, -5), so relative
 * coordinates in a spawn line resolve against that point. The first two scripts end with a sleep
 * so the NPC is still there when the test inspects it.
 */
package com.belvotro.storyscript;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_2703;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class NpcTest extends ServerTest {

    @Test
    void scriptSpawnsAnNpcAndRemovesItAtTheEnd() throws Exception {
        script("guard", "new NPC guard villager none Old_Guard", "npc guard spawn ~1 ~ ~-2", "npc guard display_name Bob", "sleep 1");
        type("sscript run guard");
        tick(1);
        // One tick runs every line up to the sleep, leaving exactly one entity in the world.
        assertEquals(1, server.getWorld().entities.size());
        class_1308 guard = (class_1308) server.getWorld().entities.get(0);
        assertEquals(class_7923.field_41177.method_10223(class_2960.method_60656("villager")), guard.type);
        // Worked example: ~1 ~ ~-2 from the operator at (10, 64, -5) gives (11, 64, -7).
        assertEquals(List.of(11.0, 64.0, -7.0), List.of(guard.pos.field_1352, guard.pos.field_1351, guard.pos.field_1350));
        assertEquals("Bob", guard.customName.getString());
        // A spawned NPC shows its name and has its AI, gravity and damage turned off.
        assertTrue(guard.customNameVisible && guard.aiDisabled && guard.noGravity && guard.invulnerable);

        // sleep 1 lasts twenty ticks; once it ends the script is finished and its NPC is
        // discarded, leaving the world empty.
        tick(20);
        assertFalse(guard.method_5805());
        assertEquals(List.of(), server.getWorld().entities);
    }

    @Test
    void playerModelIsAnnouncedToPlayers() throws Exception {
        script("p", "new NPC p player none Steve", "npc p spawn 0 64 0", "sleep 1");
        type("sscript run p");
        tick(1);
        // A player model comes out as a player entity carrying the name given on the new NPC line.
        class_3222 steve = (class_3222) server.getWorld().entities.get(0);
        assertEquals("Steve", steve.profile.name());
        // The only packet the real player has received lists the NPC with a single action.
        class_2703 packet = (class_2703) player().field_13987.packets.get(0);
        assertEquals(1, player().field_13987.packets.size());
        assertEquals(EnumSet.of(class_2703.class_5893.field_29136), packet.actions);
        assertEquals(List.of(steve), packet.players);
    }

    @Test
    void badNpcLinesAreReported() throws Exception {
        script("bad", "new NPC m nosuchmob", "npc m spawn ~ ~ ~", "npc m spawn", "npc ghost spawn ~ ~ ~", "new Car x y");
        type("sscript run bad");
        tick(1);
        assertEquals(List.of("Unknown entity type: nosuchmob", "[Error] Line: 3: Usage: npc <name> <property> <value>",
                "[Error] Line: 4: Unknown NPC: ghost", "[Error] Line: 5: Unknown type to create: Car"), op.errors);
        assertEquals(List.<class_1297>of(), server.getWorld().entities);
    }
}
