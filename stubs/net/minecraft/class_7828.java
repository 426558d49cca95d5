// Stand-in for Minecraft.
package net.minecraft;

import java.util.*;

public record class_7828(List<UUID> profileIds) {
}
