// Stand-in for Minecraft's Entity (intermediary class_1297): its type, position, name and flags; discard takes it out of its world.
package net.minecraft;

public class class_1297 {
    public final class_1299<?> type;
    private final class_3218 world;
    private boolean removed;
    public class_243 pos = new class_243(0, 0, 0);
    public class_2561 customName;
    public boolean customNameVisible, noGravity, invulnerable;

    public class_1297(class_1299<?> type, class_3218 world) {
        this.type = type;
        this.world = world;
    }

    public boolean method_5805() {
        return !removed;
    }

    public void method_31472() {
        removed = true;
        world.entities.remove(this);
    }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
    }

    public void method_5665(class_2561 name) {
        customName = name;
    }

    public void method_5880(boolean visible) {
        customNameVisible = visible;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void method_5684(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }
}
