// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;

public class Player implements LivingEntity {
	private final String name;
	private final UUID uniqueId = UUID.randomUUID();
	private final List<String> permissions;
	private final PrintStream out;
	private Location location = new Location(0, 64, 0, 0, 0);

	public Player(String name, List<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public boolean hasPermission(String name) {
		// Only names listed at join count, while Bukkit falls back to defaults.
		return permissions.contains(name);
	}

	public boolean hasPermission(Permission perm) {
		// A listed "-name" denies a default permission.
		return hasPermission(perm.name()) || perm.defaultValue() == PermissionDefault.TRUE && !hasPermission("-" + perm.name());
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}
}
