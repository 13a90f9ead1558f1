// Stand-in for the Spigot 1.8.8 server: a player's food level changes.
package org.bukkit.event.entity;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event implements Cancellable {
	private final int level;
	private boolean cancelled;
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }

	public FoodLevelChangeEvent(int level) { this.level = level; }

	public int getFoodLevel() { return level; }
}
