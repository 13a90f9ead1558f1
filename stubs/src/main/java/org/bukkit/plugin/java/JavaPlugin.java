// Stand-in for the Spigot 1.8.8 server: the base of a plugin's main class.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private File dataFolder;

	/** Called by the stand-in server's loader once, before onEnable. */
	public final void init(File dataFolder) { this.dataFolder = dataFolder; }

	public File getDataFolder() { return dataFolder; }
	public void onEnable() {}
	public void onDisable() {}

	/** A command of this plugin's plugin.yml, else null. */
	public PluginCommand getCommand(String name) {
		PluginCommand command = ((CraftServer) Bukkit.getServer()).commands.get(name.toLowerCase());
		return command != null && command.getPlugin() == this ? command : null;
	}
}
