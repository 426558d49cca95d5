// Stand-in for Fabric API.
package net.fabricmc.fabric.api.networking.v1;

import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>();
    public static final Event<BiConsumer<class_3244, MinecraftServer>> DISCONNECT = new Event<>();

    /**
     * In Fabric API the sender parameter is a PacketSender; here the server passes the handler
     * itself.
     */
    public interface Join { void onPlayReady(class_3244 handler, class_3244 sender, MinecraftServer server); }
}
