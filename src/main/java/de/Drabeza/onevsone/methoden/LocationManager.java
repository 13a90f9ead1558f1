/*
 * Stores each named location in locations.yml as a world name, three coordinates, yaw and pitch
 * under one key, and reloads the file on every read and write. Spawns use the gapless keys spawn1,
 * spawn2 and so on: addSpawn appends the next number, and getSpawnLocs reads upward from 1.
 */
package de.Drabeza.onevsone.methoden;

import de.Drabeza.onevsone.Main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Keeps the lobby and the spawns (spawn1, spawn2, ...) in locations.yml in the plugin's data
 * folder, so they outlive the server's restart.
 */
public class LocationManager {
	private static File getFile(){
		return new File(Main.getInstance().getDataFolder(), "locations.yml");
	}
	
	private static YamlConfiguration getConfig(){
		// Each call loads the file anew, so the next read sees what setLocation saved; a missing
		// file gives an empty configuration.
		return YamlConfiguration.loadConfiguration(getFile());
	}
	
	public static void setLocation(String name, Location loc){
		// Loading first keeps the other keys, since save writes the whole configuration back.
		YamlConfiguration cfg = getConfig();
		cfg.set(name + ".world", loc.getWorld().getName());
		cfg.set(name + ".x", loc.getX());
		cfg.set(name + ".y", loc.getY());
		cfg.set(name + ".z", loc.getZ());
		cfg.set(name + ".yaw", loc.getYaw());
		cfg.set(name + ".pitch", loc.getPitch());
		try {
			cfg.save(getFile());
		} catch (IOException e) {
			// A failed save is only printed, and the caller is not told.
			e.printStackTrace();
		}
	}
	
	public static Location getLocation(String name){
		return getLocation(getConfig(), name);
	}
	
	private static Location getLocation(YamlConfiguration cfg, String name){
		return new Location(Bukkit.getWorld(cfg.getString(name + ".world")), cfg.getDouble(name + ".x"), cfg.getDouble(name + ".y"), cfg.getDouble(name + ".z"), (float) cfg.getDouble(name + ".yaw"), (float) cfg.getDouble(name + ".pitch"));
	}
	
	public static boolean isLocExisting(String name){
		return getConfig().contains(name);
	}
	
	public static void addSpawn(Player p){
		List<Location> spawns = getSpawnLocs();
		// getSpawnLocs gives null rather than an empty list when no spawn exists, so that case is
		// checked; with spawn1 and spawn2 kept, the size is 2 and the new key is spawn3.
		int number = spawns == null ? 1 : spawns.size() + 1;
		setLocation("spawn" + number, p.getLocation());
		p.sendMessage(Main.pr + "§aDu hast den Spawn §e" + number + " §aerfolgreich gesetzt");
	}
	
	/**
	 * A new list on every call, read from one load of the file, or null when no spawn is kept.
	 */
	public static List<Location> getSpawnLocs(){
		YamlConfiguration cfg = getConfig();
		List<Location> locs = new ArrayList<Location>();
		// Reading stops at the first missing number, so a gap hides every spawn above it.
		for(int number = 1; cfg.contains("spawn" + number); number++){
			locs.add(getLocation(cfg, "spawn" + number));
		}
		return locs.isEmpty() ? null : locs;
	}
}
