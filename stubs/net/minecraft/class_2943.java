// Stand-in for Minecraft.
package net.minecraft;

public record class_2943<T>(String type, int index) {
    public static final class_2943<Byte> field_13319 = new class_2943<>("byte", -1);
    public static final class_2943<Float> field_13320 = new class_2943<>("float", -1);

    public class_2943<T> method_12717(int index) { return new class_2943<>(type, index); }
}
