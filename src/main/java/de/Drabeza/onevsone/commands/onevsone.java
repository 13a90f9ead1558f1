/*
 * Prints the plugin's info box to the invoking player, and adds the admin command list only for
 * holders of server.admin.
 */
package de.Drabeza.onevsone.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class onevsone implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(!(sender instanceof Player))
		{
			sender.sendMessage("§cDu musst ein Spieler sein!");
			return true;
		}
		Player p = (Player) sender;
		p.sendMessage("§7• ●• ●• ●• ●§9§l1vs1§f§7• ●• ●• ●• ●");
		p.sendMessage("§7Version: §e0.1 beta");
		p.sendMessage("§7Developer: §eExampleDev");
		// Non-admins see only the header, the version line, the developer line and the footer.
		if(p.hasPermission("server.admin"))
		{
			p.sendMessage("§7• ●• ●• ●• ●§9§CCommands§f§7• ●• ●• ●• ●");
			p.sendMessage("§9/addspawn §8│ §eFüge einen Spawn hinzu");
			p.sendMessage("§9/setlobby §8| §eSetzte die Lobby");
			p.sendMessage("§9/start §8│ §eStarte die Runde vorzeitig");
		}
		p.sendMessage("§7• ●• ●• ●• ●• ●• ●• ●• ●• ●• ●");
		// Always returns true, so Bukkit never appends its own usage message.
		return true;
	}

}
