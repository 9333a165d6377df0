/*
 * Loads the plug-in into the stub server before each test, fires sign-change and interact events
 * at its listeners, and advances the tick clock, checking the sign header, the last chat message
 * and the mobs the stub World recorded.
 */
package source;

import static org.bukkit.ChatColor.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.assertEquals;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.*;

public class MobTest {

	Server server = new Server();
	World world = new World();

	@Before
	public void load() throws Exception {
		server.load();
	}

	// the sign's header, then the writer's messages
	String write(String header, String... permissions) throws Exception {
		Player p = new Player(permissions);
		String[] lines = { header, "", "", "" };
		server.callEvent(new SignChangeEvent(p, lines));
		// setLine writes into lines, so lines[0] is the header as the listeners left it, followed
		// by the messages list, e.g. "[Shop][]" when none were sent.
		return lines[0] + p.messages;
	}

	@Test
	public void sign() throws Exception {
		String create = "mobarena.signs.mob.create", refused = RED + "[INVALID][" + RED + "Insufficient Permissions]";
		assertEquals(BLUE + "[MobArena][" + BLUE + "[MobArena] Created]", write("[MobArena]", create));
		assertEquals(refused, write("[MobArena]"));
		// A header missing its closing bracket is refused just like a missing permission.
		assertEquals(refused, write("[MobArena", create));
		assertEquals("[Shop][]", write("[Shop]", create));
	}

	void click(Player p, Action action, int typeId, String arena) throws Exception {
		String[] lines = { BLUE + "[MobArena]", "Start", arena, "" };
		server.callEvent(new PlayerInteractEvent(p, action, new Block(typeId, new Sign(lines, world, null))));
	}

	String last(Player p) {
		return p.messages.get(p.messages.size() - 1);
	}

	@Test
	public void start() throws Exception {
		Player p = new Player();
		click(p, RIGHT_CLICK_BLOCK, 1, "a");
		// Neither a block of type 1 nor a left click starts a wave.
		click(p, LEFT_CLICK_BLOCK, 63, "a");
		assertEquals(0, world.spawned.size() + p.messages.size());
		click(p, RIGHT_CLICK_BLOCK, 63, "a");
		assertEquals(RED + "First wave", last(p));
		click(p, RIGHT_CLICK_BLOCK, 68, "a");
		assertEquals(RED + "Already active session, wait 60 seconds!", last(p));
		assertEquals(14, world.spawned.size());
		// Arena b runs its own session alongside a, adding 14 more mobs.
		click(new Player(), RIGHT_CLICK_BLOCK, 63, "b");
		assertEquals(28, world.spawned.size());
		for (int i = 13; i >= 0; i--) {
			server.tick(20);
			assertEquals(DARK_GRAY + "Second wave : " + i + " second", last(p));
		}
		// 14 × 20 = 280 ticks have passed, and the second wave comes at tick 300.
		server.tick(19);
		assertEquals(28, world.spawned.size());
		server.tick(1);
		assertEquals(RED + "Second wave", last(p));
		assertEquals(68, world.spawned.size());
		// After the second wave, arena a accepts a start again: 82 = 68 + 14.
		click(p, RIGHT_CLICK_BLOCK, 63, "a");
		assertEquals(82, world.spawned.size());
	}
}
