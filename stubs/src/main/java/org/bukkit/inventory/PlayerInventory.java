// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/** Slots 0-8 hotbar, 9-35 storage, 36-39 armour, 40 off hand; the main hand is the held hotbar slot. */
public class PlayerInventory extends Inventory {
    private int heldItemSlot;

    public PlayerInventory() {
        super(InventoryType.PLAYER, 41, "Inventory");
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }

    public ItemStack getItemInMainHand() {
        return getItem(heldItemSlot);
    }

    public ItemStack getItemInOffHand() {
        return getItem(40);
    }

    public void setItemInOffHand(ItemStack item) {
        setItem(40, item);
    }
}
