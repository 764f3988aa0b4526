// Stand-in for the game's renderer: it prints each text drawn, without colour codes.
package net.minecraft;

public class class_332 {
    public void method_27534(Object textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX, y, color);
    }

    public void method_27535(Object textRenderer, class_2561 text, int x, int y, int color) {
        System.out.println(text.getString().replaceAll("§.", ""));
    }
}
