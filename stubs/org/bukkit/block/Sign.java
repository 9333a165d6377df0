// Stand-in for the Bukkit API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;

public class Sign {

	private final String[] lines;
	private final World world;
	private final Location location;

	public Sign(String[] lines, World world, Location location) {
		this.lines = lines;
		this.world = world;
		this.location = location;
	}

	public String getLine(int index) {
		return lines[index];
	}

	/**
	 * Returns the constructor's location even when it is null.
	 */
	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return world;
	}
}
