// Stand-in for Minecraft.
package net.minecraft;

public record class_2613(class_2540 buf) {
}
