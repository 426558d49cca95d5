// Stand-in for Minecraft.
package net.minecraft;

public enum class_1802 {
    field_22028
}
