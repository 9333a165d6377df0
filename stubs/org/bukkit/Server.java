// Stand-in for the Bukkit API: the server, its plug-in manager and a tick clock.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class Server {

	private final List<Object[]> handlers = new ArrayList<Object[]>(); // {listener, method}
	private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
	private long now;

	// Enables the class that plugin.yml names
	public void load() throws Exception {
		Properties yml = new Properties(); // reads "key: value" lines
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.onEnable();
	}

	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class)) {
				handlers.add(new Object[] { listener, m });
			}
		}
	}

	/**
	 * Handlers run in registration order; Bukkit orders them by priority.
	 */
	public void callEvent(Object event) throws Exception {
		for (Object[] h : handlers) {
			Method m = (Method) h[1];
			if (m.getParameterTypes()[0].isInstance(event)) {
				m.invoke(h[0], event);
			}
		}
	}

	public BukkitTask runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		return runTaskTimerAsynchronously(plugin, task, delay, 0);
	}

	/**
	 * Runs on the ticking thread; Bukkit runs it asynchronously.
	 */
	public BukkitTask runTaskTimerAsynchronously(JavaPlugin plugin, Runnable task, long delay, long period) {
		BukkitTask t = new BukkitTask(task, now + delay, period);
		tasks.add(t);
		return t;
	}

	// 20 ticks a second: runs each task as it falls due, a timer every period until cancelled
	public void tick(long n) {
		while (n-- > 0) {
			now++;
			for (BukkitTask t : new ArrayList<BukkitTask>(tasks)) {
				if (!t.cancelled && t.due == now) {
					t.task.run();
					t.due += t.period;
					t.cancelled |= t.period == 0;
				}
			}
			tasks.removeIf(t -> t.cancelled);
		}
	}
}
