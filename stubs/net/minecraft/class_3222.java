// Stand-in for Minecraft.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_3222 {
    public final MinecraftServer field_13995;
    public int field_13967;
    public class_3244 field_13987;
    public int permissionLevel;
    public class_3218 world;
    private final GameProfile profile;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        field_13995 = server;
        this.world = world;
        this.profile = profile;
    }

    public UUID method_5667() { return profile.id(); }
    public class_2561 method_5477() { return class_2561.method_43470(profile.name()); }
    public class_3218 method_51469() { return world; }
    public class_3218 method_37908() { return world; }
    public MinecraftServer method_5682() { return field_13995; }
    /**
     * These return fixed values, where Minecraft's versions read the entity's state.
     */
    public double method_23317() { return 0; }
    public double method_23318() { return 64; }
    public double method_23321() { return 0; }
    public float method_36454() { return 0; }
    public boolean method_5687(int level) { return permissionLevel >= level; }

    public void method_7353(class_2561 message, boolean overlay) { System.out.println(this + " chat: " + message.getString()); }
    public String toString() { return profile.name(); }
}
