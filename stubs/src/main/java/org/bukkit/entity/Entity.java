// Stand-in for the Spigot 1.8.8 server: an entity in a world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
	Location getLocation();
	World getWorld();
	boolean teleport(Location location);
	boolean teleport(Entity destination);
	void remove();
}
