// Stand-in for the Spigot 1.8.8 server: an entity's place in its world.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.entity.Entity;

public class CraftEntity implements Entity {
	protected Location location;

	public CraftEntity(Location location) { this.location = location.clone(); }

	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }

	/**
	 * Always true, firing no PlayerTeleportEvent, unlike Bukkit for players.
	 */
	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public boolean teleport(Entity destination) { return teleport(destination.getLocation()); }
	public void remove() { ((CraftWorld) getWorld()).items.remove(this); }
}
