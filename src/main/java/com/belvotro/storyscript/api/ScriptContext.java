/*
 * Holds the state of one script run: the server and command source it runs for, its local
 * variables, the NPCs it created, the two colors msg uses, and the sleep and finished flags.
 * Commands read and change this state through the ctx they receive. sleep turns seconds into a
 * tick count, and each tick call spends one tick until the pause ends. finish marks the run done
 * and removes its NPCs.
 */
package com.belvotro.storyscript.api;

import com.belvotro.storyscript.api.npc.ScriptNpc;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.server.MinecraftServer;

public class ScriptContext {
    private final MinecraftServer server;
    private final class_2168 source;

    // Переменные, действующие только внутри этого скрипта
    private final Map<String, String> localVariables = new HashMap<>();
    
    // Словарь NPC, созданных внутри этого скрипта
    private final Map<String, ScriptNpc> npcs = new HashMap<>();
    
    // Цвета для сообщений
    private class_124 messageColor = class_124.field_1068;
    private class_124 charColor = class_124.field_1068;

    // Для команды sleep
    private boolean isPaused = false;
    private double sleepTicks = 0;
    private boolean isFinished = false;

    public ScriptContext(MinecraftServer server, class_2168 source) {
        this.server = server;
        this.source = source;
    }

    public MinecraftServer getServer() { return server; }
    public class_2168 getSource() { return source; }

    public void setVar(String name, String value) { localVariables.put(name, value); }

    /**
     * Unknown names give the string "null", not a Java null. MsgCommand treats that string as "not
     * set locally" and then falls back to the globals, so a local set to the text "null" behaves
     * as unset.
     */
    public String getVar(String name) { return localVariables.getOrDefault(name, "null"); }

    /**
     * Reusing a name replaces the earlier entry in the map.
     */
    public void addNpc(String name, ScriptNpc npc) { npcs.put(name, npc); }

    public ScriptNpc getNpc(String name) { return npcs.get(name); }

    public void setMessageColor(class_124 color) { this.messageColor = color; }

    public class_124 getMessageColor() { return messageColor; }

    public void setCharColor(class_124 color) { this.charColor = color; }

    public class_124 getCharColor() { return charColor; }

    // ==========================================
    // SLEEP
    // ==========================================

    public void sleep(double seconds) {
        // Converts at 20 ticks per second, so 1.5 seconds becomes 30.0 ticks. Zero or a negative
        // result leaves the context unpaused.
        this.sleepTicks = seconds * 20.0;
        this.isPaused = sleepTicks > 0;
    }

    /**
     * Each call removes one tick, and fractions round up. For example, 0.12 seconds gives 2.4
     * ticks, which count down 1.4, 0.4, -0.6, so the pause ends on the third call.
     */
    public void tick() {
        if (sleepTicks > 0) {
            sleepTicks--;
            if (sleepTicks <= 0) {
                isPaused = false;
            }
        }
    }

    public boolean isPaused() { return isPaused; }

    /**
     * Despawns every NPC held in the map and then empties it, so a second call has nothing left to
     * despawn.
     */
    public void finish() {
        isFinished = true;
        // Удаляем всех заспавненных NPC при остановке скрипта
        npcs.values().forEach(ScriptNpc::despawn);
        npcs.clear();
    }

    public boolean isFinished() { return isFinished; }
}
