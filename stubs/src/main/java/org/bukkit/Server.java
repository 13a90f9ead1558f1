// Stand-in for the Spigot 1.8.8 server: the server that Bukkit hands on to.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
	Collection<? extends Player> getOnlinePlayers();
	ConsoleCommandSender getConsoleSender();
	PluginManager getPluginManager();
	BukkitScheduler getScheduler();
	World getWorld(String name);
	ScoreboardManager getScoreboardManager();
	void shutdown();
}
