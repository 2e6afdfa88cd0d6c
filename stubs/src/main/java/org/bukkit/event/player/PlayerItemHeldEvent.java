// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Fired when a player switches to another hotbar slot, before the main hand follows. */
public class PlayerItemHeldEvent {
    private final Player player;
    private final int newSlot;

    public PlayerItemHeldEvent(Player player, int newSlot) {
        this.player = player;
        this.newSlot = newSlot;
    }

    public Player getPlayer() {
        return player;
    }

    public int getNewSlot() {
        return newSlot;
    }
}
