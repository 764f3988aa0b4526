/*
 * Drives the mod end to end through Main's scripted game, which is started once after a config
 * file is written. Each test opens the repeater screen, types into its two fields and clicks its
 * buttons with Main.act, then checks the saved JSON and the commands the connection records. The
 * test marked Order(1) runs first because it alone depends on the file written at start. After
 * each test the repeat is stopped and the client rejoined, which gives it a fresh connection and
 * player.
 */
package com.domain.commandrepeat.client;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonParser;

import net.minecraft.class_310;
import net.minecraft.class_342;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.*;

// The mod as the stand-in start loads it; config/ lies under target/
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CommandRepeaterClientTest {

    /**
     * Relative to the working directory, like the loader's config folder, so this is the file
     * RepeaterConfig reads and writes as long as the mod id matches.
     */
    private static final Path CONFIG = Path.of("config", "command-repeater.json");
    private static final class_310 CLIENT = class_310.method_1551();

    @BeforeAll
    static void startGame() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // Written before the game starts so the first test sees /say saved and 0.25 in the screen;
        // any later save overwrites it.
        Files.writeString(CONFIG, "{\"command\": \"/say saved\", \"delaySeconds\": 0.25}");
        Main.start();
    }

    @AfterEach
    void stop() throws Exception {
        CommandRepeaterClient.getInstance().stopRepeating();
        CLIENT.method_1507(null);
        Main.act("wait 0.2");
        // join makes a new connection, so each test begins with an empty sent list, and with a
        // player again after the leave test.
        CLIENT.join();
    }

    @Test
    @Order(1)
    void mOpensTheSavedSettingsStartRepeatsAndMStops() throws Exception {
        Main.act("key M");
        assertEquals(List.of("/say saved", "0.25"), Main.fields().stream().map(class_342::method_1882).toList());
        start("/say hi", "0.1");
        assertNull(CLIENT.field_1755);
        // Gson writes compact JSON with the fields in declaration order, so the whole file can be
        // compared as one string.
        assertEquals("{\"command\":\"/say hi\",\"delaySeconds\":0.1}", Files.readString(CONFIG));
        List<String> sent = CLIENT.method_1562().sent;
        waitUntil(() -> sent.size() >= 2);
        // Sent commands lose their leading slash, and distinct shows that every send was the same
        // command.
        assertEquals(List.of("say hi"), sent.stream().distinct().toList());

        Main.act("key M");
        assertNothingMoreSent(sent);
    }

    @Test
    void startClampsSmallDelaysAndFallsBackOnText() throws Exception {
        // A delay of 0 and a delay of NaN both save the 0.1 minimum, while text that is not a
        // number saves the 1.0 default.
        start("/say a", "0");
        assertEquals(0.1, savedDelay());
        start("/say a", "NaN");
        assertEquals(0.1, savedDelay());
        start("/say a", "soon");
        assertEquals(1.0, savedDelay());
    }

    @Test
    void anEmptyCommandIsSavedAndStopsTheRepeat() throws Exception {
        start("/say a", "0.1");
        List<String> sent = CLIENT.method_1562().sent;
        waitUntil(() -> !sent.isEmpty());
        start("", "0.1");
        assertEquals("{\"command\":\"\",\"delaySeconds\":0.1}", Files.readString(CONFIG));
        assertNothingMoreSent(sent);
    }

    @Test
    void cancelStartsNothing() throws Exception {
        CLIENT.method_1507(new RepeaterScreen());
        Main.act("type 0 /say no");
        Main.act("click Cancel");
        assertNull(CLIENT.field_1755);
        assertNothingMoreSent(CLIENT.method_1562().sent);
        assertEquals(List.of(), CLIENT.method_1562().sent);
    }

    @Test
    void aRepeatStopsOnceThePlayerHasLeft() throws Exception {
        start("/say bye", "0.1");
        waitUntil(() -> !CLIENT.method_1562().sent.isEmpty());
        Main.act("leave");
        waitUntil(() -> !repeating());
    }

    // Fills the open screen, or a new one, and presses Start
    private static void start(String command, String delay) throws Exception {
        if (CLIENT.field_1755 == null) CLIENT.method_1507(new RepeaterScreen());
        // Field 0 is the command and field 1 the delay, in the order the screen adds its text
        // fields.
        Main.act("type 0 " + command);
        Main.act("type 1 " + delay);
        Main.act("click Start");
    }

    private static boolean repeating() {
        return CommandRepeaterClient.getInstance().isRepeating();
    }

    private static double savedDelay() throws Exception {
        return JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject().get("delaySeconds").getAsDouble();
    }

    private static void waitUntil(BooleanSupplier done) throws Exception {
        for (long deadline = System.nanoTime() + 10_000_000_000L; !done.getAsBoolean(); Main.act("wait 0.05")) {
            assertTrue(System.nanoTime() < deadline, "timed out");
        }
    }

    // Stopped: a send already under way may land, then no more follow
    private static void assertNothingMoreSent(List<String> sent) throws Exception {
        assertFalse(repeating());
        Main.act("wait 0.3");
        int count = sent.size();
        // At the 0.1 s minimum delay, a repeat still running would add about five sends in these
        // 0.5 s.
        Main.act("wait 0.5");
        assertEquals(count, sent.size());
    }
}
