/*
 * Handles /setlobby: an admin running it without arguments stores their current location under the
 * key lobby. Join teleports new players there, and Death sends everyone back there after a round.
 */
package de.Drabeza.onevsone.commands;

import de.Drabeza.onevsone.Data;
import de.Drabeza.onevsone.Main;
import de.Drabeza.onevsone.methoden.LocationManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class setlobby implements CommandExecutor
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
		if(!p.hasPermission("server.admin"))
		{
			p.sendMessage(Data.noperm);
			return true;
		}
		// Any argument is treated as misuse: only the usage hint is shown and nothing is saved.
		if(args.length == 0)
		{
		LocationManager.setLocation("lobby", p.getLocation());
		p.sendMessage(Main.pr + "§aDu hast den Spawn erfolgreich gesetzt");
		}else
		{
			Data.correctUsage(p, "/setlobby");
			return true;
		}
		return true;
	}

}
