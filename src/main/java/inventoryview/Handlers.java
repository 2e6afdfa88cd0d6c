/*
 * Keeps the chest views built by Inventory in step with the players they show. Clicks in a view
 * are routed by Inventory.Inventory_Type and Inventory.Inventory_Player: control slots switch
 * views or are locked, and with manage permission the edited view is written back to the target
 * one tick later. Drags are blocked while a view is open, and closing any inventory resets the
 * viewer's type to 0. Held-slot changes are recorded so the main-hand display can follow the
 * target's selection.
 */
package inventoryview;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerItemHeldEvent;

public class Handlers implements Listener {
    /**
     * Last hotbar slot (0 to 8) each player switched to. The view's slot 51 is redrawn from view
     * slot 27 plus this value, so held slot 3 gives view slot 30.
     */
    static Map<Player,Integer> Slot_Hand_Main = new HashMap<>();

    @EventHandler
    public void Event_Player_Inventory_Click(InventoryClickEvent event) {


        Player player = (Player) event.getWhoClicked();
        // Only clicks inside an open inventory or ender chest view are handled
        if (event.getView().getTopInventory().getType() == InventoryType.CHEST
                && Inventory.Inventory_Type.containsKey(player) && Inventory.Inventory_Type.get(player) >= 1) {

            int raw_slot = event.getRawSlot();
            org.bukkit.inventory.Inventory inventory = event.getInventory();
            // Raw slots below the top size (54) are in the view; clicks in the viewer's own
            // inventory pass through untouched unless a shift-click or double-click reaches the view.
            if (raw_slot < inventory.getSize()) {
                Player target = Inventory.Inventory_Player.get(player);

                if (Inventory.Inventory_Type.get(player) == 1) {
                    // Slot 53 is the ender chest button; cancelling keeps the button item from
                    // being picked up.
                    if( raw_slot == 53) {
                        Inventory.Create(player, target,2,0);
                        event.setCancelled(true);
                    } else if (raw_slot >= 36 && raw_slot <= 44 || raw_slot == 49 || raw_slot == 51 || raw_slot == 52) {
                        event.setCancelled(true);
                    } else {
                        if(!player.hasPermission("inventoryview.iv.manage")){
                            event.setCancelled(true);
                        } else {
                        // Copy the view back into the target's inventory once the click has been applied
                        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {
                            public void run() {
                                // Reverses the layout from Inventory.Create: view 0-26 go to
                                // storage 9-35, 27-35 to the hotbar, and 45-48 to armor 36-39. For
                                // example, view slot 3 goes to storage slot 12.
                                for (int i = 0; i < 27; i++) {
                                    target.getInventory().setItem(i + 9, inventory.getItem(i));
                                }
                                for (int i = 0; i < 9; i++) {
                                    target.getInventory().setItem(i, inventory.getItem(i + 27));
                                }
                                for (int i = 0; i < 4; i++) {
                                    target.getInventory().setItem(i + 36, inventory.getItem(i + 45));
                                }
                                // Slot 51 is read-only, so it is redrawn from the copied hotbar
                                // slot instead of being written back.
                                if (Slot_Hand_Main.containsKey(target)) {
                                    inventory.setItem(51, inventory.getItem(Slot_Hand_Main.get(target) + 27));
                                } else {
                                    inventory.setItem(51, target.getInventory().getItemInMainHand());
                                }
                                target.getInventory().setItemInOffHand(inventory.getItem(50));
                                player.updateInventory();
                                target.updateInventory();
                            }
                        }, 1);
                    }}
                } else {
                    if( raw_slot == 53) {
                        Inventory.Create(player, target,1,0);
                        event.setCancelled(true);
                    } else  if (raw_slot < 27 && player.hasPermission("inventoryview.ev.manage") ){
                        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.plugin, new Runnable() {
                            public void run() {
                                for (int i = 0; i < 27; i++) {
                                    target.getEnderChest().setItem(i, inventory.getItem(i));
                                }
                                target.updateInventory();
                            }
                        }, 1);
                    } else {
                        event.setCancelled(true);
                    }
                }
            } else if (event.isShiftClick() || event.getClick() == ClickType.DOUBLE_CLICK) {
                event.setCancelled(true);
            }
        }
    }

    @EventHandler
    public void Event_Player_Inventory_Drag(InventoryDragEvent event) {
        Player player = (Player) event.getWhoClicked();
        if(Inventory.Inventory_Type.containsKey(player)) {
            // The drag is cancelled even when it only touches the viewer's own inventory.
            if(Inventory.Inventory_Type.get(player) >= 1) event.setCancelled(true);
        }
    }

    @EventHandler
    public void Event_Player_Inventory_Close(InventoryCloseEvent event) {
        Player player = (Player) event.getPlayer();
        // Any close, not only a view's, marks the player as having no view open.
        Inventory.Inventory_Type.put(player, 0);

    }
    @EventHandler
    public void Event_Player_Item_Held_Event(PlayerItemHeldEvent event) {
        Player player = event.getPlayer();
            Slot_Hand_Main.put(player,event.getNewSlot());
    }



}
