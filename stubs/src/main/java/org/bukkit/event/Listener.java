// Stand-in for the Spigot 1.8.8 server: a class whose @EventHandler methods get events.
package org.bukkit.event;

public interface Listener {
}
