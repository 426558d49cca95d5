// Stand-in for Minecraft.
package net.minecraft;

public enum class_124 {
    field_1079, field_1068, field_1065
}
