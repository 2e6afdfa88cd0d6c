/*
 * Builds 54-slot chest views of another player's inventory or ender chest and records, for each
 * viewer, the target and the view type. Type 1 copies the target's storage, hotbar, armor and both
 * hands into a fixed layout with pane separators and an ender chest button at slot 53. Type 2
 * copies the 27 ender chest slots and adds a chest button. Handlers reads Inventory_Type and
 * Inventory_Player to route clicks and to write edited views back to the target.
 */
package inventoryview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class Inventory {

    /**
     * Maps each viewer to their open view type: 0 means none, 1 is the inventory view and 2 is the
     * ender chest view.
     */
    static Map<Player,Integer> Inventory_Type = new HashMap<>();
    /**
     * Maps each viewer to the player whose items the view shows.
     */
    static Map<Player,Player> Inventory_Player = new HashMap<>();
    /**
     * Maps each target to the players who have opened a view of them.
     */
    static Map<Player, List<Player>> Inventory_Update = new HashMap<>();
    /**
     * When inv is 0, the built view is opened. Any other value only refreshes the viewer, and the
     * new view is not shown. With a null target, both maps are still updated but no view is built.
     */
    public static void Create (Player player,Player target,int type, int inv)
    {
        Inventory_Player.put(player,target);
        Inventory_Type.put(player,type);
        if(target != null)
        {
            List<Player> players = new ArrayList<Player>();
            if(!Inventory_Update.containsKey(target))
            {
                Inventory_Update.put(target,players);
            }
            else{
                players =  Inventory_Update.get(target);
            }

                // A viewer is listed once for the same target.
                if (!players.contains(player)) players.add(player);
                Inventory_Update.put(target,players);


            if(Inventory_Type.get(player) == 1) {
                org.bukkit.inventory.Inventory inventory = Bukkit.createInventory(null, 54, Lib.format("&cInventory View"));
                PlayerInventory player_inventory = target.getInventory();
                // Hotbar 0-8 goes to view 27-35, storage 9-35 to view 0-26, and armor 36-39 to
                // view 45-48. For example, armor slot 38 lands in view slot 47.
                for (int i = 0; i <= 8; i++) {
                    inventory.setItem(i + 27, player_inventory.getItem(i));
                }
                for (int i = 9; i <= 35; i++) {
                    inventory.setItem(i - 9, player_inventory.getItem(i));
                }
                for (int i = 36; i <= 39; i++) {
                    inventory.setItem(i + 45 - 36, player_inventory.getItem(i));
                }
                inventory.setItem(50, target.getInventory().getItemInOffHand());
                // Slot 51 shows the main-hand item; Handlers keeps it read-only and redraws it
                // after edits.
                inventory.setItem(51, target.getInventory().getItemInMainHand());

                ItemStack item_stack = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
                ItemMeta item_meta = item_stack.getItemMeta();
                item_meta.setDisplayName(Lib.format("&f"));
                item_stack.setItemMeta(item_meta);
                for (int i = 36; i <= 44; i++) {
                    inventory.setItem(i, item_stack);
                }

                inventory.setItem(49, item_stack);
                inventory.setItem(52, item_stack);

                // The same stack is relabelled and placed at 41 and 42 as captions directly above
                // the hand slots 50 and 51.
                item_meta.setDisplayName(Lib.format("&cOff Hand"));
                item_stack.setItemMeta(item_meta);
                inventory.setItem(41, item_stack);

                item_meta.setDisplayName(Lib.format("&cMain Hand"));
                item_stack.setItemMeta(item_meta);
                inventory.setItem(42, item_stack);

                // The stack becomes the button that Handlers watches at slot 53 to switch to the
                // ender chest view.
                item_stack.setType(Material.ENDER_CHEST);
                item_stack.setDurability((short) 0);
                item_meta = item_stack.getItemMeta();
                item_meta.setDisplayName(Lib.format("&cEnder Chest View"));
                item_stack.setItemMeta(item_meta);
                inventory.setItem(53, item_stack);
                    if (inv == 0) {
                        player.openInventory(inventory);
                    } else {
                        player.updateInventory();
                    }
            } else if(Inventory_Type.get(player) == 2)
            {
                org.bukkit.inventory.Inventory inventory = Bukkit.createInventory(null, 54, Lib.format("&cEnder Chest View"));
                org.bukkit.inventory.Inventory target_inventory = target.getEnderChest();
                for (int i = 0; i <= 26; i++) {
                    inventory.setItem(i,  target_inventory.getItem(i));
                }
                ItemStack item_stack = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 15);
                ItemMeta item_meta = item_stack.getItemMeta();
                item_meta.setDisplayName(Lib.format("&f"));
                item_stack.setItemMeta(item_meta);
                // Every slot below the 27 ender chest slots, except the button at 53, is filler.
                for (int i = 27; i <= 52; i++) {
                    inventory.setItem(i, item_stack);
                }

                item_stack.setType(Material.CHEST);
                item_stack.setDurability((short) 0);
                item_meta = item_stack.getItemMeta();
                item_meta.setDisplayName(Lib.format("&cInventory View"));
                item_stack.setItemMeta(item_meta);
                inventory.setItem(53, item_stack);
                if (inv == 0) {
                    player.openInventory(inventory);
                } else {
                    player.updateInventory();
                }
            }
            // Opening the view closes the previous one, which resets the type
            Inventory_Type.put(player,type);
        }
    }
}
