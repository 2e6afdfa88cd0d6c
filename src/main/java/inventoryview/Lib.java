package inventoryview;

import org.bukkit.ChatColor;

public class Lib {
    /**
     * Turns the & colour codes of a message or title into the codes that Minecraft shows.
     */
    public static String format(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
