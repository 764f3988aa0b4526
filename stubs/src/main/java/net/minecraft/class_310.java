// Stand-in for the game's client: a tick runs queued tasks and fires END_CLIENT_TICK.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public volatile Object field_1724; // player
    private volatile class_634 connection;
    public class_437 field_1755; // screen
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public static class_310 method_1551() { return INSTANCE; }

    public class_634 method_1562() { return connection; }

    public void execute(Runnable task) { tasks.add(task); }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) return;
        screen.children.clear();
        // The size is fixed at 854 by 480 here; the game takes it from its window.
        screen.field_22789 = 854;
        screen.field_22790 = 480;
        screen.method_25426();
    }

    public void join() {
        field_1724 = new Object();
        connection = new class_634();
    }

    public void leave() {
        field_1724 = null;
        connection = null;
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            try {
                task.run();
            } catch (RuntimeException e) { // as in the game
                System.err.println("Error executing task: " + e);
            }
        }
        ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.onEndTick(this));
    }
}
