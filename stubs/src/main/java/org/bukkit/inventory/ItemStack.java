// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private Material type;
    private final int amount;
    private short durability;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(Material type, int amount, short durability) {
        this.type = type;
        this.amount = amount;
        this.durability = durability;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    /** A copy of the meta: changes to it count only once set again. */
    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta.clone();
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type, amount, durability);
        copy.meta = meta.clone();
        return copy;
    }

    /** Material, amount, durability and the display name when there is one. */
    @Override
    public String toString() {
        return type + " " + amount + " " + durability + (meta.getDisplayName() == null ? "" : " " + meta.getDisplayName());
    }
}
