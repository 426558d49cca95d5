// Stand-in for Minecraft.
package net.minecraft;

public enum class_1304 {
    field_6174
}
