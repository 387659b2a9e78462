// Stand-in for Minecraft's PlayerListS2CPacket (intermediary class_2703): its actions and the players it names.
package net.minecraft;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

public class class_2703 implements class_2596<Object> {
    public final EnumSet<class_5893> actions;
    public final List<class_3222> players;

    public class_2703(EnumSet<class_5893> actions, Collection<class_3222> players) {
        this.actions = actions;
        this.players = List.copyOf(players);
    }

    public enum class_5893 {
        field_29136
    }
}
