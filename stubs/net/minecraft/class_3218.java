// Stand-in for Minecraft.
package net.minecraft;

public class class_3218 {
    public long time;

    public long method_8510() { return time; }
}
