// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;

public abstract class JavaPlugin {
    /** The commands that plugin.yml declares, by name; the server fills it before onEnable. */
    public final Map<String, Command> commands = new HashMap<>();

    /** Null for a name that plugin.yml does not declare. */
    public Command getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
