// Stand-in for the Bukkit server API, which is not served here.
package org.bukkit.command;

/** A command that the plug-in declared; the server creates one for each name in plugin.yml. */
public class Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void execute(CommandSender sender, String label, String[] args) {
        executor.onCommand(sender, this, label, args);
    }
}
