// Stand-in for Minecraft.
package net.minecraft;

public class class_3244 {
    public class_3222 field_14140;
    public int lastSpawned;

    public class_3244(class_3222 player) {
        field_14140 = player;
        player.field_13987 = this;
    }

    public void method_14364(Record packet) {
        if (packet instanceof class_2613 spawn) lastSpawned = (int) spawn.buf().values().get(0);
        System.out.println(field_14140 + " <- " + packet);
    }

    /**
     * Empty body, unlike Minecraft's handler, which acts on the interaction.
     */
    public void onPlayerInteractEntity(class_2824 packet) {
    }
}
