// Stand-in for Minecraft.
package net.minecraft;

public class class_2945 {
    public record class_7834<T>(class_2943<T> data, T value) {
        public static <T> class_7834<T> method_46360(class_2943<T> data, T value) {
            return new class_7834<>(data, value);
        }
    }
}
