// Stand-in for the Spigot 1.8.8 server: a command declared in a plugin.yml.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public final class PluginCommand extends Command {
	private final String usage;
	private final Plugin owner;
	private CommandExecutor executor;

	public PluginCommand(String usage, Plugin owner) {
		this.usage = usage;
		this.owner = owner;
	}

	public Plugin getPlugin() { return owner; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }

	/** An executor that returns false gets the sender the usage line, as on the real server. */
	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (!executor.onCommand(sender, this, label, args)) {
			for (String line : usage.replace("<command>", label).split("\n")) sender.sendMessage(line);
		}
		return true;
	}
}
