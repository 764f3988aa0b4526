/*
 * Shows a command field and a delay field, pre-filled from RepeaterConfig when the widgets are
 * built. Start trims and checks both values, saves them to the config and passes them to
 * CommandRepeaterClient before closing; Cancel only closes. Each frame draws the title, labels and
 * a status line from isRepeating, then the superclass draws the widgets.
 */
package com.domain.commandrepeat.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class RepeaterScreen extends class_437 {

    private class_342 commandField;
    private class_342 delayField;

    public RepeaterScreen() {
        super(class_2561.method_43470("Command Repeater"));
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;
        // Every row is an offset from startY (fields at +20 and +60, buttons at +100, status at
        // +130 and +145), and the render method recomputes the same startY so the text lines up
        // with the widgets.
        int startY  = this.field_22790 / 2 - 60;

        commandField = new class_342(
                this.field_22793,
                centerX - 150, startY + 20,
                300, 20,
                class_2561.method_43470("Command")
        );
        commandField.method_1880(256);
        // Filled from the saved config, so reopening shows the last command and delay.
        commandField.method_1852(RepeaterConfig.get().command);
        commandField.method_47404(class_2561.method_43470("/say Hello!"));
        this.method_37063(commandField);

        delayField = new class_342(
                this.field_22793,
                centerX - 75, startY + 60,
                150, 20,
                class_2561.method_43470("Delay (seconds)")
        );
        delayField.method_1880(10);
        // String.valueOf prints the double as Java text, so a saved 2 shows as "2.0".
        delayField.method_1852(String.valueOf(RepeaterConfig.get().delaySeconds));
        delayField.method_47404(class_2561.method_43470("1.0"));
        this.method_37063(delayField);

        this.method_37063(class_4185.method_46430(class_2561.method_43470("▶  Start"), btn -> {
            // Starting cancels any task already running, so pressing Start again replaces the old
            // command.
            saveAndStart();
            this.method_25419();
        }).method_46434(centerX - 80, startY + 100, 75, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("✕  Cancel"), btn -> {
            this.method_25419();
        }).method_46434(centerX + 5, startY + 100, 75, 20).method_46431());
    }

    private void saveAndStart() {
        // An all-space entry trims to empty; it is still saved, and startRepeating then stops any
        // running task without scheduling a new one.
        String command = commandField.method_1882().trim();
        double delay;
        try {
            delay = Double.parseDouble(delayField.method_1882().trim());
            // A floor of 0.1 s means at least 100 ms between sends, and it keeps zero, negative and
            // NaN delays away from the scheduler.
            if (!(delay >= 0.1)) delay = 0.1; // Don't let this get silly
        } catch (NumberFormatException e) {
            // Text that is not a number, including an empty field, falls back to 1 second rather
            // than the 0.1 s floor.
            delay = 1.0;
        }

        RepeaterConfig.get().command = command;
        RepeaterConfig.get().delaySeconds = delay;
        RepeaterConfig.save();

        CommandRepeaterClient.getInstance().startRepeating(command, delay);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int centerX = this.field_22789 / 2;
        int startY  = this.field_22790 / 2 - 60;

        // Title
        context.method_27534(this.field_22793,
                class_2561.method_43470("⟳  Command Repeater"), centerX, startY, 0xFFFFAA00);

        // Field labels
        context.method_27535(this.field_22793,
                class_2561.method_43470("Command:"), centerX - 150, startY + 8, 0xFFCCCCCC);
        context.method_27535(this.field_22793,
                class_2561.method_43470("Delay (seconds):"), centerX - 75, startY + 48, 0xFFCCCCCC);

        // Status line
        String status = CommandRepeaterClient.getInstance().isRepeating()
                ? "§aRepeating: §f" + RepeaterConfig.get().command
                : "§7Not running";
        context.method_27534(this.field_22793,
                class_2561.method_43470(status), centerX, startY + 130, 0xFFFFFFFF);

        // Hint
        if (CommandRepeaterClient.getInstance().isRepeating()) {
            context.method_27534(this.field_22793,
                    class_2561.method_43470("§7Press §eM §7again to stop"), centerX, startY + 145, 0xFFFFFFFF);
        }

        // Called last so the widgets are drawn over the labels.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25421() {
        // Don't pause the game
        return false;
    }
}
