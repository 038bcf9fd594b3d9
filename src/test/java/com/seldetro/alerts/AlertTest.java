/*
 * Runs the plug-in's /alert command and admin menu end to end: each test may rewrite config.yml,
 * then feeds ConsoleServer a script of console lines and checks the UTF-8 text it printed.
 * configure is called before run, so the file is in place when the plug-in loads. Each run builds
 * a new server over the test's temporary folder, so a second run in one test reads whatever the
 * first run saved.
 */
package com.seldetro.alerts;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.ConsoleServer;

/**
 * Each job, through the stand-in server loading the plug-in from target/classes.
 */
public class AlertTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    ConsoleServer server;
    ByteArrayOutputStream out;

    /**
     * Writes config.yml before the start: the bundled one with one text replaced.
     */
    void configure(String from, String to) throws Exception {
        File config = new File(folder.getRoot(), "plugins/Alert/config.yml");
        config.getParentFile().mkdirs();
        // Needs a built target/classes; replace changes every occurrence of from, not just the
        // first.
        Files.write(config.toPath(), new String(Files.readAllBytes(Paths.get("target/classes/config.yml")), "UTF-8").replace(from, to).getBytes("UTF-8"));
    }

    String run(String... lines) throws Exception {
        out = new ByteArrayOutputStream();
        server = new ConsoleServer(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
        server.load(new File("target/classes"));
        // One action per line; run returns at stop or at the end of input, and without stop the
        // plug-in is never disabled.
        server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
        return out.toString("UTF-8");
    }

    static void has(String log, String... lines) {
        for (String line : lines) {
            // The newline anchors only the end, so an expected line may still match the tail of a
            // longer printed line.
            assertTrue(line, log.contains(line + "\n"));
        }
    }

    @Test
    public void enablesWithTheDefaultConfigAndDisables() throws Exception {
        String log = run("stop");
        // Nothing may be printed before the enable line or after the disable line.
        assertTrue(log.startsWith("[INFO] > Enabled Alert v2.0\n"));
        assertTrue(log.endsWith("[INFO] > Disabled Alert v2.0\n"));
        assertTrue(new File(folder.getRoot(), "plugins/Alert/config.yml").isFile());
    }

    @Test
    public void consoleIsToldOnlyPlayersCanAlert() throws Exception {
        String log = run("join Ann", "/alert hi");
        has(log, "[CONSOLE] message: > Hey men! This Plugin is made by Sample_Dev!", "[CONSOLE] message: > But the command only players can use!");
        assertFalse(log.contains("[Ann]"));
    }

    @Test
    public void playerWithoutAlertsUseIsRefused() throws Exception {
        String log = run("join Ann", "join Bob alerts.use", "Ann /alert hi");
        has(log, "[Ann] message: §cYou have no permission to do that!");
        assertFalse(log.contains("[Bob]"));
    }

    @Test
    public void alertWithoutTextShowsTheUsage() throws Exception {
        String log = run("join Ann alerts.use", "join Bob", "Ann /alert");
        has(log, "[Ann] message: §cUsage: /alert <text>");
        assertFalse(log.contains("[Bob]"));
    }

    @Test
    public void alertReachesEveryPlayerWhereTheyStand() throws Exception {
        // Each player hears the sound at its own spot: Ann joined first at x 0, Bob second at x
        // 100.
        has(run("join Ann alerts.use", "join Bob", "Ann /alert Server restarts soon"), "[Bob] message: §4[Alert]§6 Ann§c: §fServer restarts soon ",
                "[Bob] title: §c§lALERT | §e§eServer restarts soon ", "[Ann] sound: BLOCK_NOTE_PLING at 0.0 64.0 0.0 volume 1.0 pitch 1.8",
                "[Bob] sound: BLOCK_NOTE_PLING at 100.0 64.0 0.0 volume 1.0 pitch 1.8", "[Bob] actionbar: §eServer restarts soon ");
    }

    @Test
    public void eachFeatureOffSendsNoneOfItsPart() throws Exception {
        String[] flags = {"chat-alert", "title-feature", "sound-feature", "actionbar-feature"};
        String[] parts = {"message", "title", "sound", "actionbar"};
        for (int i = 0; i < flags.length; i++) {
            // Starts from the bundled file on every pass, so exactly one flag is off per pass.
            configure(flags[i] + ": true", flags[i] + ": false");
            String log = run("join Ann alerts.use", "Ann /alert hi");
            assertFalse("a sent alert shows no usage", log.contains("[Ann] message: /alert\n"));
            for (int j = 0; j < parts.length; j++) {
                // Only the part of the switched-off flag must be missing: with i = 2
                // (sound-feature), sound is absent while message, title and actionbar are present.
                assertEquals(flags[i] + " off, " + parts[j], i != j, log.contains("[Ann] " + parts[j] + ": "));
            }
        }
    }

    @Test
    public void onlyTheWordAdminOpensTheMenuAndOnlyForAlertsAdmin() throws Exception {
        // "administrators" starts with admin yet is broadcast as text, so only the exact word
        // opens the menu; Bob lacks alerts.admin.
        String log = run("join Ann alerts.use alerts.admin", "join Bob alerts.use", "Ann /alert admin", "Bob /alert admin", "Ann /alert administrators to spawn");
        has(log, "[Ann] message: §aOpening the Alert admin menu...", "[Ann] opens \"Alert Admins Menu\": 11 BOOK_AND_QUILL \"§aChat Alert\" "
                + "12 NOTE_BLOCK \"§aSounds\" 14 SLIME_BALL \"§aTitles\" 15 BARRIER \"§aActionBar\"",
                "[Bob] message: §cYou have no permission to do that!", "[Bob] message: §4[Alert]§6 Ann§c: §fadministrators to spawn ");
    }

    @Test
    public void menuClicksFlipTheirFlagsForGood() throws Exception {
        String log = run("join Ann alerts.use alerts.admin", "Ann /alert admin", "Ann click 11", "Ann click 12", "Ann click 14", "Ann click 15", "Ann /alert hi", "stop");
        for (String name : new String[] {"11 chat alert", "12 sound", "14 title", "15 actionbar"}) {
            // From "11 chat alert", substring(3) gives "chat alert" and substring(0, 2) the slot
            // "11"; each flip message is followed at once by its cancelled click.
            has(log, "Set the " + name.substring(3) + " feature to§c FALSE\n[Ann] click " + name.substring(0, 2) + ": cancelled");
        }
        // With all four features off, "/alert hi" prints nothing, so the last click comes right
        // before the disable line.
        assertTrue(log.endsWith("15: cancelled\n[INFO] > Disabled Alert v2.0\n"));

        // A new server over the same folder reads the saved flags; slot 11 turns chat alert back
        // on, and the alert's chat line then reaches Ann and the console.
        log = run("join Ann alerts.use alerts.admin", "Ann /alert admin", "Ann click 11", "Ann /alert hi");
        assertTrue(log.endsWith("[Ann] message: §a▶ §7Set the chat alert feature to§a TRUE\n[Ann] click 11: cancelled\n"
                + "[Ann] message: §4[Alert]§6 Ann§c: §fhi \n[CONSOLE] message: §4[Alert]§6 Ann§c: §fhi \n"));
    }

    @Test
    public void clicksOffTheButtonsChangeNothing() throws Exception {
        // Slot 13 holds no item in the menu and -999 is outside the window; neither click may be
        // cancelled.
        String log = run("join Ann alerts.use alerts.admin", "Ann /alert admin", "Ann click 13", "Ann click -999");
        Inventory chest = Bukkit.createInventory(null, 27, "Chest");
        chest.setItem(11, new ItemStack(Material.BOOK_AND_QUILL));
        // Same item in the same slot but another inventory, sent to the server directly, so no
        // click line is printed for it.
        InventoryClickEvent click = new InventoryClickEvent(server.players.get("Ann"), chest, chest.getItem(11));
        server.call(click);
        assertTrue(log.endsWith("[Ann] click 13: not cancelled\n[Ann] click -999: not cancelled\n"));
        assertFalse(click.isCancelled());
        assertEquals(log, out.toString("UTF-8"));
    }

    @Test
    public void ampersandsBecomeColourCodesAndDoubledOnesStay() throws Exception {
        // Every quoted value starting with & gets two more, and the expected lines keep one &
        // before each colour code.
        configure("'&", "'&&&");
        has(run("join Ann alerts.use", "Ann /alert hi"), "[Ann] message: &§4[Alert]§6 Ann§c: &§fhi ", "[Ann] title: &§c§lALERT | §e&§ehi ");
    }
}
