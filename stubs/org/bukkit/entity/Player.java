// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.permissions.Permission;

public class Player {

	private final List<String> permissions;
	public final List<String> messages = new ArrayList<String>();

	public Player(String... permissions) {
		this.permissions = Arrays.asList(permissions);
	}

	/**
	 * Only matches the listed names, with no permission defaults or operator status as in Bukkit.
	 */
	public boolean hasPermission(Permission permission) {
		return permissions.contains(permission.getName());
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println(message);
	}
}
