// Example, as a server: a player writes a sign from the arguments,
// right-clicks it twice, and 15 seconds pass.
import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;

public class Example {

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load();
		Player player = new Player("mobarena.signs.mob.create");
		String[] lines = { args[0], args[1], args[2], "" };
		server.callEvent(new SignChangeEvent(player, lines));
		World world = new World();
		Block block = new Block(63, new Sign(lines, world, new Location()));
		for (int i = 0; i < 2; i++) {
			server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block));
		}
		server.tick(300);
		System.out.println(world.spawned.size() + " mobs spawned: " + world.spawned);
	}
}
