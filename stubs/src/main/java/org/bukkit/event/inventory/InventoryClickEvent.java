// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/** A click on a raw slot of an open view; the server applies it only when no handler cancels it. */
public class InventoryClickEvent {
    private final InventoryView view;
    private final Player whoClicked;
    private final int rawSlot;
    private final ClickType click;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, Player whoClicked, int rawSlot, ClickType click) {
        this.view = view;
        this.whoClicked = whoClicked;
        this.rawSlot = rawSlot;
        this.click = click;
    }

    public InventoryView getView() {
        return view;
    }

    public Inventory getInventory() {
        return view.getTopInventory();
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public ClickType getClick() {
        return click;
    }

    public boolean isShiftClick() {
        return click == ClickType.SHIFT_LEFT;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
