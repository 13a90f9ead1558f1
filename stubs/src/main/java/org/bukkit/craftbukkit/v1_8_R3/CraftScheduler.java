// Stand-in for the Spigot 1.8.8 server: the scheduler; time passes only through tick().
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class CraftScheduler implements BukkitScheduler {
	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private int lastId;
	private long now;

	private static class Task implements BukkitTask {
		int id;
		Runnable run;
		long due, period;
	}

	private Task schedule(Runnable run, long delay, long period) {
		Task task = new Task();
		task.id = ++lastId;
		task.run = run;
		task.due = now + Math.max(1, delay);
		task.period = period;
		tasks.put(task.id, task);
		return task;
	}

	/**
	 * The plugin argument is ignored here, while Spigot's scheduler refuses a task from a null or
	 * disabled plugin; this stub schedules it anyway.
	 */
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { return schedule(task, delay, 0).id; }
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) { return schedule(task, delay, Math.max(1, period)).id; }
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return schedule(task, delay, 0); }
	public void cancelTask(int taskId) { tasks.remove(taskId); }
	public void cancelAllTasks() { tasks.clear(); }

	/** Runs n ticks (20 a second); the tasks due in a tick run in the order they were scheduled. */
	public void tick(int n) {
		for (int i = 0; i < n; i++) {
			now++;
			for (Task task : new ArrayList<>(tasks.values())) {
				if (task.due > now || tasks.get(task.id) != task) continue;
				if (task.period > 0) task.due += task.period;
				else tasks.remove(task.id);
				try {
					task.run.run();
				} catch (RuntimeException e) {
					CraftServer.print("Task #" + task.id + " generated an exception: " + e);
				}
			}
		}
	}
}
