// Stand-in for the Bukkit API.
package org.bukkit.entity;

public enum EntityType {
	ZOMBIE, ENDERMAN, MAGMA_CUBE, PIG_ZOMBIE, SKELETON, SPIDER
}
