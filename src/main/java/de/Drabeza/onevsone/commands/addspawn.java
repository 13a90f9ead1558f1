/*
 * Handles /addspawn: a player with server.admin who gives no arguments has their current position
 * recorded as a spawn through LocationManager.addSpawn. Console senders and extra arguments only
 * get a message.
 */
package de.Drabeza.onevsone.commands;

import de.Drabeza.onevsone.Data;
import de.Drabeza.onevsone.methoden.LocationManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class addspawn implements CommandExecutor
{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(!(sender instanceof Player))
		{
			sender.sendMessage("§cDu musst ein Spieler sein!");
			// Every branch returns true, so Bukkit never prints the command's usage text itself.
			return true;
		}
		Player p = (Player) sender;
		if(!p.hasPermission("server.admin"))
		{
			p.sendMessage(Data.noperm);
			return true;
		}
		if(args.length == 0)
		{
			LocationManager.addSpawn(p);
		}else
		{
			Data.correctUsage(p, "/addspawn");
			return true;
		}
		return true;
	}

}
