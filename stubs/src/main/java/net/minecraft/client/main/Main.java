// Stand-in for the game's start and Fabric Loader's loading of the mod; then it reads the player's
// actions from standard input, one a line: key M, type N TEXT, click TEXT, wait SECONDS, render, leave.
package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.util.List;
import java.util.Scanner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;

public class Main {

    public static void main(String[] args) throws Exception {
        start();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) act(in.nextLine());
    }

    public static void start() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        // Each entrypoint name is taken as a class built with its no-argument constructor; Fabric
        // Loader also accepts other forms, such as method references.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(name)).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(name)).onInitializeClient();
        }
        // Here the client joins a world right after loading; the game starts at its title screen
        // with no player or connection.
        class_310.method_1551().join();
    }

    private static Object create(JsonElement name) throws Exception {
        return Class.forName(name.getAsString()).getConstructor().newInstance();
    }

    public static void act(String line) throws Exception {
        class_310 client = class_310.method_1551();
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "key" -> class_304.press(Character.toUpperCase(rest.charAt(0)));
            case "type" -> {
                String[] field = rest.split(" ", 2);
                fields().get(Integer.parseInt(field[0])).method_1852(field.length > 1 ? field[1] : "");
            }
            case "click" -> client.field_1755.children.stream()
                    .filter(w -> w instanceof class_4185 button && button.label().getString().contains(rest))
                    .map(class_4185.class::cast).findFirst().ifPresent(button -> button.action().onPress(button));
            case "wait" -> {
                long end = System.nanoTime() + (long) (Double.parseDouble(rest) * 1e9);
                while (System.nanoTime() < end) {
                    client.tick();
                    Thread.sleep(50);
                }
            }
            case "render" -> {
                if (client.field_1755 == null) System.out.println("no screen");
                else client.field_1755.method_25394(new class_332(), 0, 0, 0);
            }
            case "leave" -> client.leave();
        }
        client.tick();
    }

    public static List<class_342> fields() {
        return class_310.method_1551().field_1755.children.stream()
                .filter(class_342.class::isInstance).map(class_342.class::cast).toList();
    }
}
