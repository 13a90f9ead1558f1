/*
 * Lets server.vip holders shorten the lobby countdown. The command takes no arguments and needs at
 * least minPlayer players online. It then cuts a Countdown.lobbyCount above 5 down to 5 and
 * reports anything else as already starting.
 */
package de.Drabeza.onevsone.commands;

import de.Drabeza.onevsone.Data;
import de.Drabeza.onevsone.Main;
import de.Drabeza.onevsone.methoden.Countdown;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class start implements CommandExecutor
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
		if(!p.hasPermission("server.vip"))
		{
			p.sendMessage(Data.noperm);
			return true;
		}
		if(args.length == 0)
		{
			// Counts every online player, not only those in alive.
			if(Bukkit.getOnlinePlayers().size() >= Data.minPlayer)
			{
				// A count of 30 becomes 5, while a count of 4 is left as it is and reported as
				// already starting.
				if(Countdown.lobbyCount > 5)
				{
					Countdown.lobbyCount = 5;
					p.sendMessage(Main.pr + "§aDas Spiel wurde gestartet!");
				}else
				{
					p.sendMessage(Main.pr + "§cDas §6Spiel §cstartet bereits!");
					return true;
				}
			}else
			{
				p.sendMessage(Main.pr + "§cNicht genug Spieler!");
				return true;
			}
			
		}else
		{
			Data.correctUsage(p, "/start");
			return true;
		}
		return true;
	}

}
