/*
 * Manages one script-created NPC and the entity that represents it in the world. The constructor
 * only stores settings; nothing appears until setProperty gets "spawn" with a coordinate string.
 * spawn first drops any previous entity. It then builds either a class_3222 with a connection that
 * discards outgoing packets or an entity from the type registry, positions it, applies the display
 * name and adds it to the world; player models also get a class_2703 packet broadcast first.
 * ScriptContext.finish calls despawn on each NPC of the script.
 */
package com.belvotro.storyscript.api.npc;

import com.belvotro.storyscript.api.ScriptContext;
import com.mojang.authlib.GameProfile;

import java.util.EnumSet;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_243;
import net.minecraft.class_2535;
import net.minecraft.class_2561;
import net.minecraft.class_2596;
import net.minecraft.class_2598;
import net.minecraft.class_2703;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_7923;
import net.minecraft.class_8791;
import net.minecraft.class_8792;

public class ScriptNpc {
    private final String id;
    private final String modelType;
    private String textureName;
    private String displayName;
    private float size = 1.0f;
    
    private class_1297 entity;
    private final ScriptContext context;

    /**
     * A null size string, or one that fails to parse, leaves size at 1.0 without any error.
     */
    public ScriptNpc(ScriptContext context, String id, String modelType, String texture, String name, String sizeStr) {
        this.context = context;
        this.id = id;
        this.modelType = modelType;
        this.textureName = texture;
        this.displayName = name;

        if (sizeStr != null) {
            try { this.size = Float.parseFloat(sizeStr); } catch (Exception ignored) {}
        }
    }

    /**
     * Property names other than the three cases are ignored. An unparsable size keeps the previous
     * value.
     */
    public void setProperty(String property, String value) {
        switch (property) {
            case "spawn" -> spawn(value);
            case "display_name" -> {
                this.displayName = value;
                updateEntityData();
            }
            case "size" -> {
                try { this.size = Float.parseFloat(value); } catch (Exception ignored) {}
            }
        }
    }

    private void spawn(String coordsRaw) {
        // Spawning again removes the previous entity first when method_5805 holds for it, so the
        // NPC keeps only the newest entity reference.
        if (entity != null && entity.method_5805()) entity.method_31472();

        class_243 pos = parseCoords(coordsRaw);
        class_3218 world = context.getSource().method_9225();

        if ("player".equalsIgnoreCase(modelType)) {
            // The profile name falls back to textureName when no display name was given; both may
            // be null.
            var profile = new GameProfile(UUID.randomUUID(), displayName != null ? displayName : textureName);

            class_3222 player = new class_3222(
                context.getServer(), 
                world, 
                profile, 
                class_8791.method_53821()
            );

            class_2535 connection = new class_2535(class_2598.field_11941);
            class_8792 clientData = class_8792.method_53824(profile, false);
            
            // Fake connection: outgoing packets are dropped
            player.field_13987 = new class_3244(
                context.getServer(), 
                connection, 
                player, 
                clientData
            ) {
                @Override public void method_14364(class_2596<?> packet) {} 
            };
            
            this.entity = player;
        } else {
            // The model name is lowercased before the identifier lookup, so "Zombie" looks up
            // "zombie".
            var type = class_7923.field_41177.method_10223(class_2960.method_60656(modelType.toLowerCase()));
            // The registry falls back to the pig for unknown ids
            if (type == class_1299.field_6093 && !modelType.equalsIgnoreCase("pig")) {
                context.getSource().method_9213(class_2561.method_43470("Unknown entity type: " + modelType));
                return;
            }
            // A null result here skips all the placement steps below through the null check.
            this.entity = type.method_5883(world);
        }

        if (entity != null) {
            // Position and name are applied before the entity is added to the world at the end of
            // this block.
            entity.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
            updateEntityData(); 

            if (entity instanceof class_3222 player) {
                var packet = new class_2703(
                    EnumSet.of(class_2703.class_5893.field_29136), 
                    List.of(player)
                );
                context.getServer().method_3760().method_14581(packet);
            }

            // The entity is added to the world only after its position, its name and, for player
            // models, the class_2703 broadcast.
            world.method_8649(entity);

            if (entity instanceof class_1308 mob) {
                mob.method_5977(true); 
            }
            entity.method_5875(true);

            entity.method_5684(true); 
        }
    }

    /**
     * Does nothing before spawn, so a display_name set earlier is only stored, and spawn applies
     * it later. A null name leaves the entity's name unchanged.
     */
    private void updateEntityData() {
        if (entity == null) return;

        if (displayName != null) {
            entity.method_5665(class_2561.method_43470(displayName));
            entity.method_5880(true);
        }
    }
    
    /**
     * Splits on single spaces, and missing parts default to "~", the source's method_9222
     * position. For example, "10 ~5 ~" from origin (1, 64, 3) gives (10, 69, 3). A double space
     * produces an empty part, which fails to parse.
     */
    private class_243 parseCoords(String raw) {
        String[] parts = raw.split(" ");
        class_243 origin = context.getSource().method_9222(); 

        double x = parseCoord(parts.length > 0 ? parts[0] : "~", origin.field_1352);
        double y = parseCoord(parts.length > 1 ? parts[1] : "~", origin.field_1351);
        double z = parseCoord(parts.length > 2 ? parts[2] : "~", origin.field_1350);

        return new class_243(x, y, z);
    }

    /**
     * A leading "~" makes the value relative: "~" alone returns current, and "~-2" adds -2.
     * Anything else is absolute. Non-numeric text throws NumberFormatException out through
     * setProperty.
     */
    private double parseCoord(String val, double current) {
        if (val.startsWith("~")) {
            if (val.length() == 1) return current;
            return current + Double.parseDouble(val.substring(1));
        }
        return Double.parseDouble(val);
    }

    /**
     * The entity field is kept, so calling this twice calls method_31472 on the same entity again.
     */
    public void despawn() {
        if (entity != null) entity.method_31472();
    }
}
