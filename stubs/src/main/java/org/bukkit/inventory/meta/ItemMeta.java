// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit.inventory.meta;

public class ItemMeta {
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        return copy;
    }
}
