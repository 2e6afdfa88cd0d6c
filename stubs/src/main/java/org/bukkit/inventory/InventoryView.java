// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit.inventory;

/** What a player has open: the top inventory above the player's own. */
public class InventoryView {
    private final Inventory topInventory;

    public InventoryView(Inventory topInventory) {
        this.topInventory = topInventory;
    }

    public Inventory getTopInventory() {
        return topInventory;
    }
}
