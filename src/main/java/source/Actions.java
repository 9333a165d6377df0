/*
 * Handles right-clicks on sign blocks whose first line holds "[MobArena]" and second line "Start".
 * It spawns a first wave of mobs at the sign and schedules a second wave 300 ticks later. The
 * sign's third line names the arena and keys an entry in the busy map, and that entry blocks a
 * restart until the second-wave task removes it. Meanwhile a repeating asynchronous task counts
 * down in the player's chat and cancels itself through a one-element array that holds its own
 * handle.
 */
package source;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitTask;

/*
 * Starts mob arena waves from "[MobArena]" / "Start" signs;
 * an arena can't be started again while its session is active.
 */
public class Actions implements Listener{

	/**
	 * Keys are "MobArena_" plus the sign's third line, and only the key's presence matters because
	 * the Boolean is never read. Two signs with the same third line share one lock, and the map
	 * lives only on this listener instance.
	 */
	public HashMap<String, Boolean> busy = new HashMap<String, Boolean>();
	@EventHandler( priority = EventPriority.HIGHEST )
	public void onPlayerInteractEvent(PlayerInteractEvent event) 
	{
		final Player player = event.getPlayer();
		if( event.getAction() == Action.RIGHT_CLICK_BLOCK ) 
		{ 
			Block block = event.getClickedBlock();
			// Only blocks with type id 63 or 68 get past here; the cast below relies on their
			// state being a sign.
			if(block.getTypeId() != 63 && block.getTypeId() != 68)
			{
				return;
			}
			final org.bukkit.block.Sign sign = (org.bukkit.block.Sign) block.getState();
			final String line0 = sign.getLine(0);
			// The third line (index 2) is the arena name used in the lock key.
			final String line2 = sign.getLine(2);
			final String line1 = sign.getLine(1);
			if(line0.contains("[MobArena]") && line1.contains("Start")){
				final String key = "MobArena_" + line2;
				if(busy.containsKey(key)){
					player.sendMessage(ChatColor.RED + "Already active session, wait 60 seconds!");
				}else{
					// The arena is marked before anything is scheduled, so a second click during
					// the waves gets the refusal message instead of a new session.
					busy.put(key, true);
					player.sendMessage(ChatColor.RED + "First wave");
					Location pLoc = sign.getLocation();
					sign.getWorld().spawnEntity(pLoc, EntityType.ZOMBIE);
					sign.getWorld().spawnEntity(pLoc, EntityType.ENDERMAN);
					sign.getWorld().spawnEntity(pLoc, EntityType.ZOMBIE);
					sign.getWorld().spawnEntity(pLoc, EntityType.MAGMA_CUBE);
					sign.getWorld().spawnEntity(pLoc, EntityType.ZOMBIE);
					sign.getWorld().spawnEntity(pLoc, EntityType.ZOMBIE);
					sign.getWorld().spawnEntity(pLoc, EntityType.PIG_ZOMBIE);					
					sign.getWorld().spawnEntity(pLoc, EntityType.PIG_ZOMBIE);
					sign.getWorld().spawnEntity(pLoc, EntityType.ZOMBIE);
					sign.getWorld().spawnEntity(pLoc, EntityType.ZOMBIE);
					sign.getWorld().spawnEntity(pLoc, EntityType.ZOMBIE);
					sign.getWorld().spawnEntity(pLoc, EntityType.PIG_ZOMBIE);
					sign.getWorld().spawnEntity(pLoc, EntityType.PIG_ZOMBIE);
					sign.getWorld().spawnEntity(pLoc, EntityType.PIG_ZOMBIE);
					// holds the countdown task so it can cancel itself
					final BukkitTask[] countdown = new BukkitTask[1];
					Runnable r = new Runnable()
					{
					    // Each run decrements i and then prints it, so the player sees 13, 12, …
					    // down to 0 over fourteen runs; the fifteenth run finds i at 0 and
					    // cancels.
					    int i = 14;


					    public void run()
					    {
	    					if(i > 0){
						    	i--;
						    	player.sendMessage(ChatColor.DARK_GRAY +"Second wave : " + i + " second");
					    	}else if(countdown[0] != null)

					    		countdown[0].cancel();
					    	}

					};
					// The first run comes after 20 ticks and later runs every 20 ticks, so runs at
					// ticks 20 to 280 print 13 to 0 and the run at tick 300 cancels. The handle is
					// stored here, well before that final run reads it.
					countdown[0] = Mob.plugin.getServer().getScheduler().runTaskTimerAsynchronously(Mob.plugin, r, 20L, 20L);

					// r is reused here; the countdown task already holds the first runnable.
					r = new Runnable() {
				      
				        public void run() {
				        	player.sendMessage(ChatColor.RED + "Second wave");
							Location pLoc = sign.getLocation();
							sign.getWorld().spawnEntity(pLoc, EntityType.SKELETON);
							sign.getWorld().spawnEntity(pLoc, EntityType.ZOMBIE);
							sign.getWorld().spawnEntity(pLoc, EntityType.SKELETON);
							sign.getWorld().spawnEntity(pLoc, EntityType.ZOMBIE);	
							sign.getWorld().spawnEntity(pLoc, EntityType.SKELETON);				
							sign.getWorld().spawnEntity(pLoc, EntityType.SPIDER);
							sign.getWorld().spawnEntity(pLoc, EntityType.ZOMBIE);
							sign.getWorld().spawnEntity(pLoc, EntityType.SKELETON);
							sign.getWorld().spawnEntity(pLoc, EntityType.ZOMBIE);
							sign.getWorld().spawnEntity(pLoc, EntityType.SPIDER);
							sign.getWorld().spawnEntity(pLoc, EntityType.SKELETON);
							sign.getWorld().spawnEntity(pLoc, EntityType.ZOMBIE);	
							sign.getWorld().spawnEntity(pLoc, EntityType.SKELETON);				
							sign.getWorld().spawnEntity(pLoc, EntityType.ZOMBIE);
							sign.getWorld().spawnEntity(pLoc, EntityType.SKELETON);
							sign.getWorld().spawnEntity(pLoc, EntityType.SPIDER);
							sign.getWorld().spawnEntity(pLoc, EntityType.ZOMBIE);
							sign.getWorld().spawnEntity(pLoc, EntityType.SPIDER);
							sign.getWorld().spawnEntity(pLoc, EntityType.ZOMBIE);
							sign.getWorld().spawnEntity(pLoc, EntityType.SPIDER);
				        	// This is the only place the lock is released, so the arena stays busy
				        	// until this task has run.
				        	busy.remove(key);
				        	
				        }
				      };
				      // At 20 ticks per second, 300 ticks is 15 seconds, the same tick at which
				      // the countdown cancels itself.
				      Mob.plugin.getServer().getScheduler().runTaskLater(Mob.plugin, r, 300L);

				}
			}
		}
	}
}
