// Stand-in for Minecraft's EntityType (intermediary class_1299): makes entities of its type.
package net.minecraft;

import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1308> field_6093 = new class_1299<>(class_1308::new);
    public static final class_1299<class_3222> field_6097 = new class_1299<>((type, world) -> null);

    private final BiFunction<class_1299<T>, class_3218, T> factory;

    public class_1299(BiFunction<class_1299<T>, class_3218, T> factory) {
        this.factory = factory;
    }

    public T method_5883(class_3218 world) {
        return factory.apply(this, world);
    }
}
