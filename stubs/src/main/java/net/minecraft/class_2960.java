// Stand-in for Minecraft's Identifier (intermediary class_2960).
package net.minecraft;

public record class_2960(String namespace, String path) {
    /**
     * No path check, unlike Minecraft, which throws on invalid characters.
     */
    public static class_2960 method_60656(String path) {
        return new class_2960("minecraft", path);
    }
}
