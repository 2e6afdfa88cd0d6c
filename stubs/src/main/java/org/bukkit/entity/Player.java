// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Inventory enderChest = new Inventory(InventoryType.ENDER_CHEST, 27, "Ender Chest");
    private InventoryView openInventory;
    private ItemStack itemOnCursor;

    public Player(String name, Collection<String> permissions) {
        this.name = name;
        this.permissions = new HashSet<>(permissions);
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Inventory getEnderChest() {
        return enderChest;
    }

    /** The open view, or null when none is open. */
    public InventoryView getOpenInventory() {
        return openInventory;
    }

    /** Closes the view that is open first. */
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        openInventory = new InventoryView(inventory);
        return openInventory;
    }

    public void closeInventory() {
        if (openInventory != null) {
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this));
            openInventory = null;
        }
    }

    public ItemStack getItemOnCursor() {
        return itemOnCursor;
    }

    public void setItemOnCursor(ItemStack item) {
        itemOnCursor = item;
    }

    /** A real server resends the inventory to the game client; the console has none. */
    public void updateInventory() {
    }
}
