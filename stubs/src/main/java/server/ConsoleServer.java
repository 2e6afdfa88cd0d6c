// Stand-in for a Minecraft server with the Bukkit API, which no registry here serves: it loads the
// plug-in and reads host events from standard input, one a line, with one tick after each.
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {
    static final String USAGE = "usage: join NAME [PERMISSION...] | give NAME inventory|enderchest SLOT MATERIAL AMOUNT"
            + " | NAME|console /COMMAND [ARGS...] | click NAME RAWSLOT [shift] | drag NAME RAWSLOT... | close NAME | chest NAME"
            + " | hold NAME SLOT | show NAME inventory|enderchest|view";
    static JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        load();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            run(line);
        }
    }

    /** Loads the plug-in as a server does: plugin.yml names its main class and the commands it declares. */
    @SuppressWarnings("unchecked")
    public static void load() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            plugin.commands.put(name, new Command());
        }
        plugin.onEnable();
        System.out.println("Enabled " + description.get("name") + " " + description.get("version"));
    }

    /** One host event, then one tick passes. */
    public static void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            event(words);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            System.out.println(USAGE);
        }
        // A real server ticks on its own clock, about twenty times a second; here exactly one tick
        // follows each line.
        Bukkit.getScheduler().tick();
    }

    static void event(String[] words) {
        if (words.length >= 2 && words[1].startsWith("/")) {
            CommandSender sender = words[0].equals("console") ? message -> System.out.println("[console] " + message) : player(words[0]);
            String label = words[1].substring(1);
            Command command = plugin.getCommand(label);
            if (command == null) {
                System.out.println("Unknown command");
            } else {
                command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
            }
        } else if (words[0].equals("join") && words.length >= 2) {
            // A real server fires a join event when a player joins; none is fired here.
            Bukkit.players.put(words[1], new Player(words[1], Arrays.asList(words).subList(2, words.length)));
        } else if (words[0].equals("give") && words.length == 6) {
            inventory(player(words[1]), words[2]).setItem(Integer.parseInt(words[3]),
                    new ItemStack(Material.valueOf(words[4]), Integer.parseInt(words[5]), (short) 0));
        } else if (words[0].equals("click") && (words.length == 3 || words.length == 4 && words[3].equals("shift"))) {
            click(player(words[1]), Integer.parseInt(words[2]), words.length == 4 ? ClickType.SHIFT_LEFT : ClickType.LEFT);
        } else if (words[0].equals("drag") && words.length >= 3) {
            // A real drag event carries the slots dragged over; this one ignores the RAWSLOT
            // words.
            InventoryDragEvent event = new InventoryDragEvent(player(words[1]));
            Bukkit.getPluginManager().callEvent(event);
            System.out.println(event.isCancelled() ? "drag refused" : "drag allowed");
        } else if (words[0].equals("close") && words.length == 2) {
            player(words[1]).closeInventory();
        } else if (words[0].equals("chest") && words.length == 2) {
            player(words[1]).openInventory(Bukkit.createInventory(null, 54, "Chest"));
        } else if (words[0].equals("hold") && words.length == 3) {
            Player player = player(words[1]);
            int slot = Integer.parseInt(words[2]);
            if (slot < 0 || slot > 8) {
                throw new IllegalArgumentException("hotbar slot " + slot);
            }
            Bukkit.getPluginManager().callEvent(new PlayerItemHeldEvent(player, slot));
            player.getInventory().setHeldItemSlot(slot);
        } else if (words[0].equals("show") && words.length == 3) {
            Player player = player(words[1]);
            Inventory inventory = words[2].equals("view") ? view(player).getTopInventory() : inventory(player, words[2]);
            System.out.println(words[1] + " " + words[2] + (words[2].equals("view")
                    ? ": " + inventory.getTitle() + ", cursor " + player.getItemOnCursor() : ""));
            for (int slot = 0; slot < inventory.getSize(); slot++) {
                if (inventory.getItem(slot) != null) {
                    System.out.println("  " + slot + " " + inventory.getItem(slot));
                }
            }
        } else {
            throw new IllegalArgumentException(words[0]);
        }
    }

    /** Unless cancelled, a left click swaps cursor and slot; shift moves the item to the other side's first empty slot. */
    static void click(Player player, int rawSlot, ClickType type) {
        InventoryView view = view(player);
        Inventory top = view.getTopInventory();
        // In a real chest view the raw slots after the top inventory map to the player's slots
        // 9-35 and then the hotbar. Here the top size is simply subtracted, so raw 54 is slot 0.
        Inventory clicked = rawSlot < top.getSize() ? top : player.getInventory();
        int slot = rawSlot < top.getSize() ? rawSlot : rawSlot - top.getSize();
        clicked.getItem(slot); // a slot outside both inventories is refused before any event
        InventoryClickEvent event = new InventoryClickEvent(view, player, rawSlot, type);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        ItemStack item = clicked.getItem(slot);
        if (!event.isShiftClick()) {
            clicked.setItem(slot, player.getItemOnCursor());
            player.setItemOnCursor(item);
            return;
        }
        Inventory other = clicked == top ? player.getInventory() : top;
        // A real shift click also merges into matching stacks; this one only looks for an empty
        // slot.
        for (int free = 0; item != null && free < (other == top ? top.getSize() : 36); free++) {
            if (other.getItem(free) == null) {
                other.setItem(free, item);
                clicked.setItem(slot, null);
                return;
            }
        }
    }

    static Player player(String name) {
        Player player = Bukkit.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }

    static InventoryView view(Player player) {
        if (player.getOpenInventory() == null) {
            throw new IllegalArgumentException("no open view");
        }
        return player.getOpenInventory();
    }

    static Inventory inventory(Player player, String which) {
        if (which.equals("inventory")) {
            return player.getInventory();
        }
        if (which.equals("enderchest")) {
            return player.getEnderChest();
        }
        throw new IllegalArgumentException(which);
    }
}
