// Stand-in for Minecraft.
package net.minecraft;

public record class_2777(class_2540 buf) {
}
