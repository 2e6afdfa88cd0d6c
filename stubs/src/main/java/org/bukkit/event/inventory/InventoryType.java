// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, PLAYER, ENDER_CHEST
}
