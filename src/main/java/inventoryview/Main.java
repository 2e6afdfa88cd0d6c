/*
 * Plugin entry point that registers the click listener and binds both view commands on enable.
 */
package inventoryview;

import inventoryview.Commands.Enderchestview;
import inventoryview.Commands.Inventoryview;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Set on enable; Handlers passes it to the scheduler.
	 */
	static Main plugin;
		public void onEnable()
		{
		    plugin = this;
			Bukkit.getPluginManager().registerEvents(new Handlers(),this);
			getCommand(Inventoryview.getName()).setExecutor(new Inventoryview());
			getCommand(Enderchestview.getName()).setExecutor(new Enderchestview());
		}
		public void onDisable()
		{

		}

}
