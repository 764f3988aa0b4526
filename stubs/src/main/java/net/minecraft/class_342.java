// Stand-in for the game's text field: it draws its text, or its placeholder when empty.
package net.minecraft;

public class class_342 implements class_4068 {
    private int maxLength = 32;
    private String text = "";
    private class_2561 placeholder;

    /**
     * Position, size and name are ignored here; the game's text field uses them for layout and
     * narration.
     */
    public class_342(Object textRenderer, int x, int y, int width, int height, class_2561 name) {
    }

    public void method_1880(int maxLength) { this.maxLength = maxLength; }

    public void method_1852(String text) { this.text = text.substring(0, Math.min(text.length(), maxLength)); }

    public String method_1882() { return text; }

    public void method_47404(class_2561 placeholder) { this.placeholder = placeholder; }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27535(null, text.isEmpty() ? placeholder : class_2561.method_43470(text), 0, 0, 0);
    }
}
