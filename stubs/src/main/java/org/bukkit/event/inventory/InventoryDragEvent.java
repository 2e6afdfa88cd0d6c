// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;

public class InventoryDragEvent {
    private final Player whoClicked;
    private boolean cancelled;

    public InventoryDragEvent(Player whoClicked) {
        this.whoClicked = whoClicked;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
