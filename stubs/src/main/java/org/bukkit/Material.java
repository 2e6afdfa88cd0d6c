// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit;

public enum Material {
    STONE, APPLE, DIAMOND, DIAMOND_SWORD, DIAMOND_HELMET, SHIELD, CHEST, ENDER_CHEST, STAINED_GLASS_PANE
}
