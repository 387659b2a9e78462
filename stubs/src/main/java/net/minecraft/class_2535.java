// Stand-in for Minecraft's ClientConnection (intermediary class_2535): no network behind it.
package net.minecraft;

public class class_2535 {
    public class_2535(class_2598 side) {
    }
}
