// Stand-in for the Spigot 1.8.8 server: an event that a listener can cancel.
package org.bukkit.event;

public interface Cancellable {
	boolean isCancelled();
	void setCancelled(boolean cancel);
}
