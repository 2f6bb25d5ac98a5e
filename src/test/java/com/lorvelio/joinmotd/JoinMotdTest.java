/*
 * Runs the plug-in through the stub server. Each test starts a server in a fresh temporary folder,
 * which reads plugin.yml from the class path and enables its main class. The test then joins
 * players or dispatches /jm commands and checks what each sender received, with player messages
 * held as component JSON.
 */
package com.lorvelio.joinmotd;

import static org.junit.Assert.*;

import com.lorvelio.joinmotd.Utils.MessageUtils;

import java.nio.file.*;

import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class JoinMotdTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Bukkit start() throws Exception {
        Bukkit server = new Bukkit(folder.getRoot());
        server.load(getClass().getClassLoader());
        return server;
    }

    private Path settings() {
        return folder.getRoot().toPath().resolve("plugins/JoinMotd/Settings.yml");
    }

    private static String legacy(String json) {
        // Strips every '§f', so expected strings carry no white codes.
        return ComponentSerializer.deserialize(json).toLegacyText().replace("§f", "");
    }

    private static int padding(String line) {
        // The index of the line in the result is the count of spaces put before it.
        return MessageUtils.CENTER_TEXT(line, 154).indexOf(line);
    }

    @Test
    public void enableWritesSettingsOnceAndKeepsEdits() throws Exception {
        start();
        assertTrue(Files.readString(settings()).contains("CenterPX: 154"));
        Files.writeString(settings(), "Hovers: {}");
        // A second start enables the plug-in again over the same folder, as after a restart, and
        // must leave the edited file alone.
        start();
        assertEquals("Hovers: {}", Files.readString(settings()));
    }

    @Test
    public void joinSendsEachMotdLine() throws Exception {
        var lines = start().join("Alex").messages;
        assertEquals("§e§lWelcome, Alex!", legacy(lines.get(0)));
        // With CenterPX 154, the 21 glyphs measure 113 pixels with their gaps, 154 - 113 / 2 = 98,
        // and 98 / 4 = 24 spaces.
        assertEquals(" ".repeat(24) + "§7Glad to have you here", legacy(lines.get(1)));
        assertEquals("§aVisit §6our site for news.", legacy(lines.get(2)));
        assertTrue(lines.get(2).matches(".*open_url.*example.org/.*show_text.*aqua.*Click to open it.*"));
    }

    @Test
    public void jmViewSendsTheLinesToPlayersAndOtherwiseAnswersWithAHint() throws Exception {
        Bukkit server = start();
        Player alex = server.join("Alex");
        server.dispatch(alex, "jm view");
        // Viewing resends the three join lines, so messages three to five match the first three.
        assertEquals(alex.messages.subList(0, 3), alex.messages.subList(3, 6));
        server.dispatch(server.console, "jm view");
        server.dispatch(server.console, "jm");
        server.dispatch(server.console, "jm what");
        var hints = server.console.messages;
        assertTrue(hints.get(0).endsWith("using minecraft entitie or similar."));
        assertTrue(hints.get(1).endsWith("Please use §7/jm reload/view"));
        assertEquals(hints.get(1), hints.get(2));
    }

    @Test
    public void reloadReadsTheEditedSettingsWithPlaceholderApiOn() throws Exception {
        Bukkit server = start();
        Files.writeString(settings(), "Motd: ['&b%player_displayname% at <Shop>']\nPlaceholderAPI: true\nHovers: {Shop: {Name: shop}}");
        server.dispatch(server.console, "jm reload");
        Player alex = new Player("Alex");
        server.dispatch(alex, "jm view");
        assertEquals("§bAlex at shop", legacy(alex.messages.get(0)));
    }

    @Test
    public void centringCountsBoldUntilAColourAndSkipsWideLines() {
        // Each 'a' is 5 pixels plus a gap of 1, or 2 when bold: 40 bold give 280 and (154 - 140) /
        // 4 = 3; after §e bold ends, 240 gives (154 - 120) / 4 = 8; 80 plain give 480, a negative
        // count clamped to 0.
        String line = "a".repeat(40);
        assertEquals(3, padding("§l" + line));
        assertEquals(8, padding("§l§e" + line));
        assertEquals(0, padding(line + line));
    }

}
