// Stand-in for the Spigot 1.8.8 server: a command.
package org.bukkit.command;

public abstract class Command {
	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
