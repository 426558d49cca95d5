// Stand-in for Minecraft's dedicated server, run from its console.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

/**
 * Unlike Minecraft's server, which runs its own tick loop, this one ticks only when its console
 * reads a tick line. Join, leave, attack and travel lines fire the player events directly.
 */
public class MinecraftServer implements Runnable {
    private final List<class_3222> players = new ArrayList<>();
    private final class_3324 playerManager = new class_3324(players);
    private final class_3218 world = new class_3218();

    public class_3324 method_3760() { return playerManager; }

    public void run() {
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            String[] words = console.nextLine().split(" ");
            switch (words[0]) {
                case "join" -> join(words[1], number(words, 2, 0));
                case "tick" -> tick(number(words, 1, 1));
                case "attack" -> {
                    class_3244 handler = player(words[1]).field_13987;
                    handler.onPlayerInteractEntity(new class_2824(number(words, 2, handler.lastSpawned)));
                }
                case "leave" -> leave(player(words[1]));
                case "travel" -> player(words[1]).world = new class_3218();
            }
        }
    }

    private static int number(String[] words, int index, int otherwise) {
        return words.length > index ? Integer.parseInt(words[index]) : otherwise;
    }

    private class_3222 player(String name) {
        return players.stream().filter(player -> player.toString().equals(name)).findFirst().get();
    }

    private void join(String name, int permissionLevel) {
        class_3222 player = new class_3222(this, world, new GameProfile(UUID.nameUUIDFromBytes(name.getBytes()), name));
        player.permissionLevel = permissionLevel;
        class_3244 handler = new class_3244(player);
        players.add(player);
        ServerPlayConnectionEvents.JOIN.forEach(listener -> listener.onPlayReady(handler, handler, this));
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            world.time++;
            ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.accept(this));
        }
    }

    private void leave(class_3222 player) {
        players.remove(player);
        ServerPlayConnectionEvents.DISCONNECT.forEach(listener -> listener.accept(player.field_13987, this));
    }
}
