// Stand-in for the Spigot 1.8.8 server: the one world, "world": its blocks, items, and the sounds heard in it.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class CraftWorld implements World {
	private final String name;
	public final Location spawn;
	/** Blocks by "x y z" */
	public final Map<String, Material> blocks = new HashMap<>();
	public final List<Entity> items = new ArrayList<>();

	public CraftWorld(String name) {
		this.name = name;
		spawn = new Location(this, 0, 64, 0, 0, 0);
	}

	public String getName() { return name; }

	public List<Entity> getEntities() {
		List<Entity> entities = new ArrayList<>(Bukkit.getOnlinePlayers());
		entities.addAll(items);
		return entities;
	}

	/** Heard by the players within 16 blocks, more for a volume above 1. */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		for (Player p : Bukkit.getOnlinePlayers()) {
			if (p.getWorld() == this && p.getLocation().distance(location) <= 16 * Math.max(1, volume)) p.playSound(location, sound, volume, pitch);
		}
	}
}
