/*
 * Binds a key, loads saved settings and sends one chat command at a fixed rate from a daemon
 * scheduler thread until stopped. After each client tick the key either stops the running task or
 * opens RepeaterScreen, whose Start button calls startRepeating through the static instance. Each
 * scheduled run hands the send back to the client thread with execute.
 */
package com.domain.commandrepeat.client;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class CommandRepeaterClient implements ClientModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger("command-repeater");

    // Singleton so screen can talk back to this
    private static CommandRepeaterClient instance;
    public static CommandRepeaterClient getInstance() { return instance; }

    private class_304 openScreenKey;
    private ScheduledExecutorService scheduler;
    private volatile ScheduledFuture<?> repeatingTask;

    @Override
    public void onInitializeClient() {
        // Set before anything else so RepeaterScreen can reach this object; getInstance returns
        // null until then.
        instance = this;

        // Runs off the game thread, just fires a command every N ms
        scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "command-repeater-scheduler");
            // A daemon thread does not keep the JVM alive after the game exits.
            t.setDaemon(true);
            return t;
        });

        // M by default
        openScreenKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.command-repeater.open",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_M,
                new class_304.class_11900(class_2960.method_60655("command-repeater", "general"))
        ));

        RepeaterConfig.load();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (openScreenKey.method_1436()) {
                if (isRepeating()) {
                    // Toggle it off
                    stopRepeating();
                } else {
                    client.method_1507(new RepeaterScreen());
                }
            }
        });

        LOGGER.info("CommandRepeater client initialized. Press M to open.");
    }

    /**
     * Synchronized with stopRepeating and cancels any current task first, so at most one task
     * exists once this returns.
     */
    public synchronized void startRepeating(String command, double delaySeconds) {
        stopRepeating();

        if (command.isEmpty()) return;

        // Truncates to whole milliseconds, so 1.25 s gives 1250; scheduleAtFixedRate rejects a
        // period of zero or less, which RepeaterScreen prevents with its 0.1 s floor.
        long delayMillis = (long)(delaySeconds * 1000);

        repeatingTask = scheduler.scheduleAtFixedRate(() -> {
            class_310 client = class_310.method_1551();
            // When either value is null the task cancels itself from the scheduler thread and
            // sends nothing more until started again.
            if (client.field_1724 == null || client.method_1562() == null) {
                stopRepeating();
                return;
            }
            // Strips one leading slash, so "/say hi" and "say hi" both send "say hi".
            String cmd = command.startsWith("/") ? command.substring(1) : command;
            // Has to go through the main thread, where the player may have left meanwhile
            client.execute(() -> {
                if (client.method_1562() != null) client.method_1562().method_45730(cmd);
            });
        }, 0, delayMillis, TimeUnit.MILLISECONDS);

        LOGGER.info("Started repeating '{}' every {}s", command, delaySeconds);
    }

    /**
     * cancel(false) lets a run already in progress finish; with nothing running this does nothing
     * and logs nothing.
     */
    public synchronized void stopRepeating() {
        if (repeatingTask != null && !repeatingTask.isCancelled()) {
            repeatingTask.cancel(false);
            repeatingTask = null;
            LOGGER.info("Stopped repeating command.");
        }
    }

    public boolean isRepeating() {
        return repeatingTask != null && !repeatingTask.isCancelled();
    }
}
