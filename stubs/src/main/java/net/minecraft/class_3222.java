// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): a player that prints and keeps the chat it receives.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1297 {
    public class_3244 field_13987;
    public final GameProfile profile;
    public final List<class_2561> messages = new ArrayList<>();

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile, class_8791 options) {
        super(class_1299.field_6097, world);
        this.profile = profile;
    }

    /**
     * Overlay is ignored here; Minecraft shows such messages above the hotbar.
     */
    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
        System.out.println(profile.name() + " sees: " + message.getString());
    }
}
