// Stand-in for Minecraft's ServerPlayNetworkHandler (intermediary class_3244): keeps the packets it is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3244 {
    public final List<class_2596<?>> packets = new ArrayList<>();

    public class_3244(MinecraftServer server, class_2535 connection, class_3222 player, class_8792 clientData) {
    }

    public void method_14364(class_2596<?> packet) {
        packets.add(packet);
    }
}
