// Stand-in for the Spigot 1.8.8 server: whoever sends a command: a player or the console.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
	String getName();
	boolean hasPermission(String name);
}
