// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {
    private final InventoryType type;
    private final String title;
    private final ItemStack[] items;

    public Inventory(InventoryType type, int size, String title) {
        this.type = type;
        this.title = title;
        this.items = new ItemStack[size];
    }

    public InventoryType getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    /** Stores a copy of the stack, as the server does; null empties the slot. */
    public void setItem(int slot, ItemStack item) {
        items[slot] = item == null ? null : item.clone();
    }
}
