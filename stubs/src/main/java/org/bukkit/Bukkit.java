// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    /** The online players by name; the stand-in server adds them as they join. */
    public static final Map<String, Player> players = new HashMap<>();
    private static final PluginManager pluginManager = new PluginManager();
    private static final BukkitScheduler scheduler = new BukkitScheduler();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    /** Finds online players only; null when none has that name. */
    public static Player getPlayer(String name) {
        return players.get(name);
    }

    public static Inventory createInventory(Object holder, int size, String title) {
        return new Inventory(InventoryType.CHEST, size, title);
    }
}
