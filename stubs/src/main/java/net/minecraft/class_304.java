// Stand-in for the game's key binding: it counts the presses not yet read.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    private static final Map<Integer, class_304> BOUND = new HashMap<>();

    private final int code;
    private int presses;

    /**
     * Only the code is kept; the game's key binding also stores its name, type and category.
     */
    public class_304(String name, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public static class_304 bind(class_304 binding) {
        BOUND.put(binding.code, binding);
        return binding;
    }

    public static void press(int code) {
        class_304 binding = BOUND.get(code);
        if (binding != null) binding.presses++;
    }

    public record class_11900(class_2960 id) {
    }
}
