// Stand-in for Minecraft.
package net.minecraft;

public record class_2561(StringBuilder text) {
    public static class_2561 method_43470(String text) { return new class_2561(new StringBuilder(text)); }
    /**
     * The colour is dropped here, unlike Minecraft's, which sets it on the text's style.
     */
    public class_2561 method_27692(class_124 colour) { return this; }
    public class_2561 method_10852(class_2561 sibling) { text.append(sibling.text); return this; }
    public String getString() { return text.toString(); }
}
