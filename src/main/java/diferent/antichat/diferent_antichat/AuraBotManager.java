/*
 * Keeps, per connected player, one decoy player entity that exists only as packets sent to that
 * player's connection, and sends a chat alert when that player interacts with it. onPlayerJoin
 * starts a countdown that tickBot, called once per player per server tick, runs down before
 * calling spawnBot, which fills the static per-UUID maps and sends the tab, spawn, equipment and
 * metadata packets. Later tickBot calls move the decoy around the player and send class_7828 after
 * a second countdown, and removeBot clears the state.
 */
package diferent.antichat.diferent_antichat;

import com.mojang.authlib.GameProfile;
import com.mojang.datafixers.util.Pair;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2613;
import net.minecraft.class_2703;
import net.minecraft.class_2716;
import net.minecraft.class_2739;
import net.minecraft.class_2744;
import net.minecraft.class_2777;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3222;
import net.minecraft.class_7828;

public class AuraBotManager {
    // Mapa de jugador -> ID de Bot
    private static final Map<UUID, Integer> playerBotIds = new HashMap<>();
    /**
     * Countdowns measured in tickBot calls: spawnTicks delays the first spawn, tabRemoveTicks
     * delays the class_7828 packet for the bot UUID.
     */
    private static final Map<UUID, Integer> spawnTicks = new HashMap<>();
    private static final Map<UUID, Integer> tabRemoveTicks = new HashMap<>();
    private static final Map<UUID, UUID> botUuids = new HashMap<>();
    /**
     * Last alert time in milliseconds; removeBot leaves it in place, so the handleAttack throttle
     * carries across reconnects.
     */
    private static final Map<UUID, Long> lastAlertTime = new HashMap<>();
    private static final Map<UUID, List<Object>> botHosts = new HashMap<>();

    // Lista de perfiles reales de Minecraft para evitar detección
    private static final String[][] REAL_PROFILES = {
        {"Notch", "069a79f4-44e9-4726-a5be-fca90e38aaf5"},
        {"Grumm", "f6d1459e-e760-4610-9173-94c39c892b15"},
        {"Dinnerbone", "61699b2e-d327-4a61-99ed-02841077926c"},
        {"Technoblade", "b8760402-1563-424d-862a-89a5913e6d8a"},
        {"Dream", "ec7062f9-2676-4af5-97c0-7bd3057e0977"},
        {"GeorgeNotFound", "806164a6-2911-4796-9057-7977a4563a6e"}
    };

    public static void onPlayerJoin(class_3222 player) {
        // With one tickBot call per tick, the decoy spawns on the 101st call: 100 decrements, then
        // the entry is removed and spawnBot runs.
        spawnTicks.put(player.method_5667(), 100);
    }

    public static void spawnBot(class_3222 player) {
        // Random id in [1000000, 2000000) used by every later packet for this decoy; a repeat
        // spawnBot call picks a new id and overwrites all four maps, including a fresh 400-call
        // tab countdown.
        int entityId = ThreadLocalRandom.current().nextInt(1000000, 2000000);
        
        // Seleccionar un perfil real aleatorio
        String[] profileData = REAL_PROFILES[ThreadLocalRandom.current().nextInt(REAL_PROFILES.length)];
        String botName = profileData[0];
        UUID botUuid = UUID.fromString(profileData[1]);

        playerBotIds.put(player.method_5667(), entityId);
        botUuids.put(player.method_5667(), botUuid);
        botHosts.put(player.method_5667(), List.of(player, player.method_51469()));
        tabRemoveTicks.put(player.method_5667(), 400); // 20 segundos en el Tab

        // Info de Jugador
        GameProfile profile = new GameProfile(botUuid, botName);
        // El bot "aparece" en el Tab.
        class_3222 fakePlayer = new class_3222(player.field_13995, player.method_51469(), profile);
        fakePlayer.field_13967 = ThreadLocalRandom.current().nextInt(20, 60); // Ping realista
        player.field_13987.method_14364(new class_2703(EnumSet.of(class_2703.class_5893.field_29136), List.of(fakePlayer)));

        // Spawnear entidad
        class_2540 spawnBuf = new class_2540(Unpooled.buffer());
        spawnBuf.method_10804(entityId);
        spawnBuf.method_10797(botUuid);
        spawnBuf.writeDouble(player.method_23317());
        spawnBuf.writeDouble(player.method_23318());
        spawnBuf.writeDouble(player.method_23321());
        spawnBuf.writeByte(0);
        spawnBuf.writeByte(0);
        // The spawn buffer holds, in this fixed order, the id, the UUID, the player's current x, y
        // and z, then two zero bytes, and class_2613 consumes it in that order.
        player.field_13987.method_14364(new class_2613(spawnBuf));

        // EQUIPAR ITEM
        List<Pair<class_1304, class_1799>> equipment = new ArrayList<>();
        equipment.add(new Pair<>(class_1304.field_6174, new class_1799(class_1802.field_22028)));
        // Uses the same entity id, so it goes out after the spawn packet that introduced that id.
        player.field_13987.method_14364(new class_2744(entityId, equipment));

        // Metadata (Invisible total)
        List<class_2945.class_7834<?>> metadata = new ArrayList<>();
        metadata.add(class_2945.class_7834.method_46360(class_2943.field_13319.method_12717(0), (byte) 32));
        metadata.add(class_2945.class_7834.method_46360(class_2943.field_13320.method_12717(9), 1.0f));
        player.field_13987.method_14364(new class_2739(entityId, metadata));
        
        System.out.println("[AntiChat] Bot REAL (Perfil: " + botName + ") spawneado para " + player.method_5477().getString());
    }

    public static void tickBot(class_3222 player) {
        UUID uuid = player.method_5667();
        // This countdown exists only after spawnBot; at zero its entry is removed before the
        // packet is sent, so class_7828 goes out once per spawn.
        if (tabRemoveTicks.containsKey(uuid)) {
            int t = tabRemoveTicks.get(uuid);
            if (t > 0) tabRemoveTicks.put(uuid, t - 1);
            else {
                tabRemoveTicks.remove(uuid);
                UUID botUuid = botUuids.get(uuid);
                if (botUuid != null) player.field_13987.method_14364(new class_7828(List.of(botUuid)));
            }
        }

        if (spawnTicks.containsKey(uuid)) {
            int ticks = spawnTicks.get(uuid);
            // Returning while counting keeps the movement code from running before a decoy exists;
            // on the spawning call execution falls through and the new decoy is positioned in the
            // same tick.
            if (ticks > 0) { spawnTicks.put(uuid, ticks - 1); return; }
            else { spawnTicks.remove(uuid); spawnBot(player); }
        }

        Integer entityId = playerBotIds.get(uuid);
        if (entityId == null) return;
        // A fresh List.of(player, world) is compared with the pair stored at spawn, so a changed
        // player object or method_51469 value respawns the decoy, and the next tick moves it.
        if (!botHosts.get(uuid).equals(List.of(player, player.method_51469()))) { spawnBot(player); return; }

        long time = player.method_37908().method_8510();
        float playerYaw = player.method_36454();
        // Keeps the decoy behind the player: 180 degrees from the yaw, swung up to 85 degrees
        // either way, at a radius from 1.9 to 2.9 and 1.0 to 1.4 above the player's y.
        double oscillation = Math.sin(time * 0.08) * 85.0;
        double relativeAngle = 180.0 + oscillation;
        double finalAngle = Math.toRadians(playerYaw + relativeAngle);
        double radius = 2.4 + Math.cos(time * 0.04) * 0.5;
        double jitter = (ThreadLocalRandom.current().nextDouble() - 0.5) * 0.04;

        // At time 0 with yaw 0: oscillation 0, finalAngle pi, radius 2.9, so the offset is (0,
        // 1.2, -2.9) plus one jitter of at most 0.02 applied to both x and z.
        double x = player.method_23317() + (Math.sin(-finalAngle) * radius) + jitter;
        double z = player.method_23321() + (Math.cos(finalAngle) * radius) + jitter;
        double y = player.method_23318() + 1.2 + Math.sin(time * 0.1) * 0.2;

        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10804(entityId);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
        buf.writeByte(0); 
        buf.writeByte(0); 
        buf.writeBoolean(true);
        player.field_13987.method_14364(new class_2777(buf));
    }

    public static void handleAttack(class_3222 player, int entityId) {
        Integer botId = playerBotIds.get(player.method_5667());
        if (botId != null && botId == entityId) {
            long now = System.currentTimeMillis();
            // At most one alert per 2000 ms per player; with no stored time the default 0 lets the
            // first match through.
            if (now - lastAlertTime.getOrDefault(player.method_5667(), 0L) > 2000) {
                lastAlertTime.put(player.method_5667(), now);
                class_2561 msg = class_2561.method_43470("[AntiChat] ")
                    .method_27692(class_124.field_1079) 
                    .method_10852(class_2561.method_43470(player.method_5477().getString()).method_27692(class_124.field_1068)) 
                    .method_10852(class_2561.method_43470(" -> KillAura detectado (Real-Profile Bypass)").method_27692(class_124.field_1065)); 
                if (player.method_5682() != null) {
                    player.method_5682().method_3760().method_14571().forEach(p -> {
                        if (p.method_5687(2)) p.method_7353(msg, false);
                    });
                }
            }
        }
    }

    /**
     * Clears every map except lastAlertTime and, only when a decoy id was stored, sends class_2716
     * with it; a second call sends nothing because the id is gone.
     */
    public static void removeBot(class_3222 player) {
        spawnTicks.remove(player.method_5667());
        tabRemoveTicks.remove(player.method_5667());
        botUuids.remove(player.method_5667());
        botHosts.remove(player.method_5667());
        Integer entityId = playerBotIds.remove(player.method_5667());
        if (entityId != null) player.field_13987.method_14364(new class_2716(new int[]{entityId}));
    }
}
