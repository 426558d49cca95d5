/*
 * Wires the decoy manager into the server: a join starts the spawn countdown, a disconnect clears
 * that player's state, and after every server tick each online player's decoy is advanced.
 */
package diferent.antichat.diferent_antichat;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;

public class Diferent_antichat implements ModInitializer {
	@Override
	public void onInitialize() {
		// Al unirse: Esperar 5 segundos
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			AuraBotManager.onPlayerJoin(handler.field_14140);
		});

		// Al salir: Limpiar datos
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
			AuraBotManager.removeBot(handler.field_14140);
		});

		// Movimiento Circular Inmediato
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// One tickBot call per player per tick is what turns the manager's counters into
			// ticks.
			for (class_3222 player : server.method_3760().method_14571()) {
				AuraBotManager.tickBot(player);
			}
		});
	}
}
