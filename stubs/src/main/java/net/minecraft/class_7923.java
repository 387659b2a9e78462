// Stand-in for Minecraft's Registries (intermediary class_7923): a few vanilla entity types, the pig by default.
package net.minecraft;

import java.util.Map;

public class class_7923 {
    /**
     * Other vanilla ids give the pig here, unlike Minecraft.
     */
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>(Map.of(
            class_2960.method_60656("pig"), class_1299.field_6093,
            class_2960.method_60656("villager"), new class_1299<>(class_1308::new),
            class_2960.method_60656("zombie"), new class_1299<>(class_1308::new)), class_1299.field_6093);
}
