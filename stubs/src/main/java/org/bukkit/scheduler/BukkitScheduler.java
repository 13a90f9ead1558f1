// Stand-in for the Spigot 1.8.8 server: runs tasks on the server's ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
	int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);
	int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);
	BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay);
	void cancelTask(int taskId);
}
