// Stand-in for the game's button: it draws its label; pressed, it runs its action.
package net.minecraft;

public record class_4185(class_2561 label, class_4185.class_4241 action) implements class_4068 {
    public interface class_4241 {
        void onPress(class_4185 button);
    }

    // The builder is the button itself
    public static class_4185 method_46430(class_2561 label, class_4241 action) {
        return new class_4185(label, action);
    }

    public class_4185 method_46434(int x, int y, int width, int height) { return this; }

    public class_4185 method_46431() { return this; }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_27534(null, label, 0, 0, 0);
    }
}
