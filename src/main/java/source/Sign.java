/*
 * Checks newly written signs whose first line contains "[MobArena". Players with
 * mobarena.signs.mob.create get that line rewritten to a blue "[MobArena]" tag, and all others get
 * a red "[INVALID]".
 */
package source;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.permissions.Permission;

// Class of signs (create)
public class Sign implements Listener {

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onSignChange(SignChangeEvent event) {
		Player p = event.getPlayer();
		if(event.getLine(0).contains("[MobArena]") && p.hasPermission(new Permission("mobarena.signs.mob.create"))){
			event.setLine(0,ChatColor.BLUE + "[MobArena]");
			p.sendMessage(ChatColor.BLUE + "[MobArena] Created");
		}else if(event.getLine(0).contains("[MobArena")){
			p.sendMessage(ChatColor.RED + "Insufficient Permissions");
			event.setLine(0,ChatColor.RED + "[INVALID]");
		}
	}
}
