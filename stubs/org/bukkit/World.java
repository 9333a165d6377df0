// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;

public class World {

	public final List<EntityType> spawned = new ArrayList<EntityType>();

	/**
	 * Unlike Bukkit, this spawns nothing and only records the type.
	 */
	public void spawnEntity(Location location, EntityType type) {
		spawned.add(type);
	}
}
