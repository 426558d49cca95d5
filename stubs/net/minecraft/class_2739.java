// Stand-in for Minecraft.
package net.minecraft;

import java.util.List;

public record class_2739(int id, List<class_2945.class_7834<?>> entries) {
}
