/*
 * Enabling stores this instance in the static plugin field before registering listeners, so other
 * code can reach it through Mob.plugin.
 */
package source;

import org.bukkit.plugin.java.JavaPlugin;

// Main class: registers the two listeners
public class Mob extends JavaPlugin {

	public static Mob plugin;

	@Override
	public void onEnable() {
		plugin = this;
		getServer().getPluginManager().registerEvents(new Actions(), this);
		getServer().getPluginManager().registerEvents(new Sign(), this);
	}
}
