// Stand-in for Minecraft's SyncedClientOptions (intermediary class_8791).
package net.minecraft;

public class class_8791 {
    public static class_8791 method_53821() {
        return new class_8791();
    }
}
