// Stand-in for the Spigot 1.8.8 server: a world.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Entity;

public interface World {
	String getName();
	List<Entity> getEntities();
	void playSound(Location location, Sound sound, float volume, float pitch);
}
