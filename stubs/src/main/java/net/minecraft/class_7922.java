// Stand-in for Minecraft's DefaultedRegistry (intermediary class_7922): values by id, the default one for an unknown id.
package net.minecraft;

import java.util.Map;

public class class_7922<T> {
    private final Map<class_2960, T> entries;
    private final T defaultValue;

    public class_7922(Map<class_2960, T> entries, T defaultValue) {
        this.entries = entries;
        this.defaultValue = defaultValue;
    }

    public T method_10223(class_2960 id) {
        return entries.getOrDefault(id, defaultValue);
    }
}
