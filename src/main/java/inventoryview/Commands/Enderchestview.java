/*
 * Runs the ender chest view command. A player with inventoryview.ev opens a view of their own
 * ender chest. With an argument and inventoryview.ev.other, they open the ender chest of the named
 * online player instead. Both cases go through Inventory.Create with type 2, and every branch
 * returns true, so Bukkit never prints the command's usage text.
 */
package inventoryview.Commands;

import inventoryview.Inventory;
import inventoryview.Lib;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Enderchestview implements CommandExecutor {
    /**
     * Main reads this name when the plugin is enabled to find the command to bind; changing it
     * afterwards does not rebind the executor.
     */
    private static String Name = "enderchestview";
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if ((sender instanceof Player)){
            Player player = (Player) sender;


                if(player.hasPermission("inventoryview.ev"))
                {
                    // Only args[0] is read; any further arguments are ignored.
                    if (args.length >= 1){
                        if(player.hasPermission("inventoryview.ev.other")){
                            // Null when no online player matches the name, which the else branch
                            // reports.
                            Player target = Bukkit.getPlayer(args[0]);
                            if(target != null) {
                                Inventory.Create(player,target,2,0);
                                return true;
                            } else {
                                player.sendMessage(Lib.format("&cPlayer is not found!"));
                                return true;
                            }

                        } else {
                            player.sendMessage(Lib.format("&cNo access!"));
                            return true;
                        }
                    } else {
                        Inventory.Create(player,player,2,0);
                        return true;
                    }
                } else {
                    player.sendMessage(Lib.format("&cNo access!"));
                    return true;
                }

        } else {
            sender.sendMessage("&cOnly using in game!");
            return true;
        }
    }


    public static String getName() {
        return Name;
    }

    public static void setName(String name) {
        Name = name;
    }
}
