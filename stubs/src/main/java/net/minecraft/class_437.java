// Stand-in for the game's screen: it holds its widgets and draws them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public int field_22789;
    public int field_22790;
    /**
     * Always null here; in the game a screen's text renderer is set when the screen is opened.
     */
    protected final Object field_22793 = null; // text renderer
    public final List<class_4068> children = new ArrayList<>();

    protected class_437(class_2561 title) {}

    protected void method_25426() {}

    protected <T extends class_4068> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 widget : children) widget.method_25394(context, mouseX, mouseY, delta);
    }

    public void method_25419() { class_310.method_1551().method_1507(null); }

    public boolean method_25421() { return true; }
}
