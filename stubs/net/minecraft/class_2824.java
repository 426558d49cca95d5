// Stand-in for Minecraft.
package net.minecraft;

public class class_2824 {
    private final int entityId;

    public class_2824(int entityId) { this.entityId = entityId; }
}
