// Stand-in for Minecraft.
package net.minecraft;

import io.netty.buffer.ByteBuf;
import java.util.*;

public record class_2540(List<Object> values) {
    /**
     * The ByteBuf argument is ignored and values go to a list, whereas Minecraft's class of this
     * name writes them into that buffer.
     */
    public class_2540(ByteBuf buf) {
        this(new ArrayList<>());
    }

    public void method_10804(int value) { values.add(value); }
    public void method_10797(UUID value) { values.add(value); }
    public void writeDouble(double value) { values.add(value); }
    public void writeByte(int value) { values.add(value); }
    public void writeBoolean(boolean value) { values.add(value); }
}
