/*
 * Runs the plug-in through ConsoleServer command lines, then reads player and view state back
 * through Bukkit to check titles, slots and printed messages. Bukkit keeps every joined player in
 * one static map, and the plug-in lives for the whole class. Each test therefore joins players
 * under its own names so that no test sees another's items or open views. The run helper feeds its
 * lines in order and returns what they printed. Items are compared by ItemStack's text: material,
 * amount, durability and, when set, the display name.
 */
package inventoryview;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import server.ConsoleServer;

/** Drives the plug-in, loaded once from plugin.yml, through the stand-in server's console lines. */
class InventoryViewTest {
    /**
     * Appended straight after a name in a join line, hence the leading space; it grants the base,
     * .other and .manage forms of both commands.
     */
    static final String ALL = " inventoryview.iv inventoryview.iv.other inventoryview.iv.manage"
            + " inventoryview.ev inventoryview.ev.other inventoryview.ev.manage";

    @BeforeAll
    static void start() throws Exception {
        // ConsoleServer.plugin is static, so every test below talks to this one instance.
        ConsoleServer.load();
    }

    /** Runs the lines and gives what they printed. */
    static String run(String... lines) throws Exception {
        // System.out is swapped because both player and console messages are printed through it;
        // UTF-8 on both ends keeps the section signs intact.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            for (String line : lines) {
                ConsoleServer.run(line);
            }
        } finally {
            // Restored in finally, so an exception thrown by a line still leaves later tests
            // printing to the real console.
            System.setOut(console);
        }
        return out.toString("UTF-8");
    }

    static String item(String player, int slot) {
        // String.valueOf turns an empty slot into "null". A name that never joined makes getPlayer
        // return null, which throws here.
        return String.valueOf(Bukkit.getPlayer(player).getInventory().getItem(slot));
    }

    /**
     * Needs an open view: with none, getOpenInventory is null and this throws.
     */
    static String viewItem(String player, int slot) {
        return String.valueOf(Bukkit.getPlayer(player).getOpenInventory().getTopInventory().getItem(slot));
    }

    static String title(String player) {
        return Bukkit.getPlayer(player).getOpenInventory().getTopInventory().getTitle();
    }

    @Test
    void startBindsBothDeclaredCommands() throws Exception {
        // The console gets its text with raw & codes, while the player messages in later tests
        // carry section signs. /invsee is not in plugin.yml, so the server answers it without
        // reaching the plug-in.
        assertEquals("[console] &cOnly using in game!\n[console] &cOnly using in game!\nUnknown command\n",
                run("console /inventoryview", "console /enderchestview x", "console /invsee"));
    }

    @Test
    void inventoryViewShowsTheTargetsSlots() throws Exception {
        // Traced layout: storage slot 9 shows at view 0 and hotbar slot 0 at view 27, armour slot
        // 36 at 45 and the off hand at 50. The held item, hotbar 0 by default, shows at 51, and
        // labelled panes sit at 36 and 41.
        run("join iv1" + ALL, "join iv2", "give iv2 inventory 0 DIAMOND_SWORD 1", "give iv2 inventory 9 STONE 3",
                "give iv2 inventory 36 DIAMOND_HELMET 1", "give iv2 inventory 40 SHIELD 1", "iv1 /inventoryview iv2");
        assertEquals("\u00a7cInventory View", title("iv1"));
        assertEquals("STONE 3 0", viewItem("iv1", 0));
        assertEquals("DIAMOND_SWORD 1 0", viewItem("iv1", 27));
        assertEquals("STAINED_GLASS_PANE 1 15 \u00a7f", viewItem("iv1", 36));
        assertEquals("STAINED_GLASS_PANE 1 15 \u00a7cOff Hand", viewItem("iv1", 41));
        assertEquals("DIAMOND_HELMET 1 0", viewItem("iv1", 45));
        assertEquals("SHIELD 1 0", viewItem("iv1", 50));
        assertEquals("DIAMOND_SWORD 1 0", viewItem("iv1", 51));
        assertEquals("ENDER_CHEST 1 0 \u00a7cEnder Chest View", viewItem("iv1", 53));
    }

    @Test
    void commandsRefuseMissingPermissionsAndPlayers() throws Exception {
        // cp3 has no permissions and cp1 lacks the .other ones needed to name someone. cp2 has all
        // of them but names a player who never joined.
        assertEquals("[cp3] \u00a7cNo access!\n[cp3] \u00a7cNo access!\n[cp1] \u00a7cNo access!\n[cp1] \u00a7cNo access!\n"
                + "[cp2] \u00a7cPlayer is not found!\n[cp2] \u00a7cPlayer is not found!\n",
                run("join cp1 inventoryview.iv inventoryview.ev", "join cp2" + ALL, "join cp3",
                        "cp3 /inventoryview", "cp3 /enderchestview", "cp1 /inventoryview cp2", "cp1 /enderchestview cp2",
                        "cp2 /inventoryview nobody", "cp2 /enderchestview nobody"));
    }

    @Test
    void enderChestViewShowsTheTargetsEnderChest() throws Exception {
        run("join ev1" + ALL, "join ev2", "give ev2 enderchest 26 DIAMOND 5", "ev1 /enderchestview ev2");
        assertEquals("\u00a7cEnder Chest View", title("ev1"));
        assertEquals("DIAMOND 5 0", viewItem("ev1", 26));
        assertEquals("STAINED_GLASS_PANE 1 15 \u00a7f", viewItem("ev1", 27));
        assertEquals("CHEST 1 0 \u00a7cInventory View", viewItem("ev1", 53));
    }

    @Test
    void manageEditsTheTargetsInventoryOneTickLater() throws Exception {
        // m2 holds hotbar slot 2, so its sword is the main hand shown at 51. Clicks 0 and 1 pick
        // up the stone from m2's slot 9 and drop it at slot 10.
        run("join m1" + ALL, "join m2", "give m2 inventory 2 DIAMOND_SWORD 1", "give m2 inventory 9 STONE 3",
                "give m2 inventory 40 SHIELD 1", "give m1 inventory 0 APPLE 2", "hold m2 2", "m1 /inventoryview m2",
                "click m1 0", "click m1 1");
        // Every run line is followed by one tick, so edits made a tick after the click have
        // reached m2 by now.
        assertNull(Bukkit.getPlayer("m2").getInventory().getItem(9));
        assertEquals("STONE 3 0", item("m2", 10));
        assertEquals("SHIELD 1 0", item("m2", 40));
        assertEquals("DIAMOND_SWORD 1 0", viewItem("m1", 51));
        // A click in the viewer's own inventory (raw 54 up) passes; the locked slots keep the cursor.
        run("click m1 54", "click m1 36", "click m1 49", "click m1 51", "click m1 52");
        // In a 54-slot view raw 54 is m1's own slot 0, so the apple went onto the cursor and
        // stayed there through 36, 49, 51 and 52.
        assertNull(Bukkit.getPlayer("m1").getInventory().getItem(0));
        assertEquals("APPLE 2 0", String.valueOf(Bukkit.getPlayer("m1").getItemOnCursor()));
        assertEquals("DIAMOND_SWORD 1 0", viewItem("m1", 51));
        // Slot 50 swaps the apple into m2's off hand and picks up the shield, which slot 45 then
        // places in armour slot 36.
        run("click m1 50", "click m1 45");
        assertEquals("APPLE 2 0", item("m2", 40));
        assertEquals("SHIELD 1 0", item("m2", 36));
    }

    @Test
    void viewsAreReadOnlyWithoutManage() throws Exception {
        // Without an argument each command shows r1's own items. Without manage every click is
        // cancelled, including the shift click on raw 63, which is r1's slot 9 in a 54-slot view.
        run("join r1 inventoryview.iv inventoryview.ev", "give r1 inventory 9 STONE 3", "give r1 enderchest 0 DIAMOND 5",
                "r1 /inventoryview", "click r1 0", "r1 /enderchestview", "click r1 0",
                "click r1 63 shift");
        assertEquals("STONE 3 0", item("r1", 9));
        assertEquals("DIAMOND 5 0", viewItem("r1", 0));
        assertNull(Bukkit.getPlayer("r1").getItemOnCursor());
    }

    @Test
    void manageEditsTheTargetsEnderChest() throws Exception {
        run("join e1" + ALL, "join e2", "give e2 enderchest 0 DIAMOND 5", "e1 /enderchestview e2", "click e1 0",
                "click e1 27", "click e1 52", "click e1 26");
        Player target = Bukkit.getPlayer("e2");
        assertNull(target.getEnderChest().getItem(0));
        assertEquals("DIAMOND 5 0", String.valueOf(target.getEnderChest().getItem(26)));
    }

    @Test
    void slot53SwitchesBetweenTheViewsOfTheTarget() throws Exception {
        run("join s1" + ALL, "join s2", "give s2 enderchest 0 DIAMOND 5", "s1 /inventoryview s2", "click s1 53");
        assertEquals("\u00a7cEnder Chest View", title("s1"));
        assertEquals("DIAMOND 5 0", viewItem("s1", 0));
        run("click s1 53");
        assertEquals("\u00a7cInventory View", title("s1"));
        // The null cursor shows that the switch button is never picked up.
        assertNull(Bukkit.getPlayer("s1").getItemOnCursor());
    }

    @Test
    void dragsAreRefusedOnlyInAnOpenView() throws Exception {
        // Only the middle drag falls inside an open view, so the expected lines read allowed,
        // refused, allowed.
        assertEquals("drag allowed\ndrag refused\ndrag allowed\n",
                run("join d1" + ALL, "drag d1 0", "d1 /inventoryview", "drag d1 0 1", "close d1", "drag d1 0"));
    }

    @Test
    void closingResetsTheViewer() throws Exception {
        // After the close, slot 53 of a plain chest is an ordinary slot: the apple picked up from
        // raw 54 (own slot 0) is placed there and the view does not switch.
        run("join c1" + ALL, "give c1 inventory 0 APPLE 1", "c1 /inventoryview", "close c1", "chest c1", "click c1 54",
                "click c1 53");
        assertEquals("Chest", title("c1"));
        assertEquals("APPLE 1 0", viewItem("c1", 53));
    }
}
