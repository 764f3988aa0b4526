/*
 * Keeps the repeat command and its delay in seconds in one shared instance, returned by get, which
 * load fills from a JSON file named after the mod id in the loader's config folder and save writes
 * back to it. A missing file, an empty file or one that fails to parse leaves the current instance
 * in place, and read or write errors are only logged.
 */
package com.domain.commandrepeat.client;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import com.domain.commandrepeat.CommandRepeater;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class RepeaterConfig {

    private static final Gson GSON = new Gson();
    private static RepeaterConfig current = new RepeaterConfig();

    public String command = "";
    public double delaySeconds = 1.0;

    public static RepeaterConfig get() { return current; }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve(CommandRepeater.MOD_ID + ".json");
    }

    public static void load() {
        Path file = file();
        if (!Files.exists(file)) return;
        try (Reader reader = Files.newBufferedReader(file)) {
            // Gson builds the object with the implicit no-argument constructor, so a field absent
            // from the file keeps its default.
            RepeaterConfig loaded = GSON.fromJson(reader, RepeaterConfig.class);
            if (loaded != null) current = loaded;
        } catch (IOException | JsonParseException e) {
            CommandRepeaterClient.LOGGER.error("Could not read {}", file, e);
        }
    }

    public static void save() {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(current));
        } catch (IOException e) {
            CommandRepeaterClient.LOGGER.error("Could not write {}", file, e);
        }
    }
}
