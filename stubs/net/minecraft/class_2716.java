// Stand-in for Minecraft.
package net.minecraft;

import java.util.Arrays;

public record class_2716(int[] ids) {
    public String toString() { return "class_2716" + Arrays.toString(ids); }
}
