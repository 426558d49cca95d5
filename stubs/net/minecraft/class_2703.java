// Stand-in for Minecraft.
package net.minecraft;

import java.util.*;

public record class_2703(EnumSet<class_5893> actions, List<class_3222> entries) {
    public enum class_5893 { field_29136 }
}
