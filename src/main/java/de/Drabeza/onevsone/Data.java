/*
 * Shared helpers and limits for the 1vs1 round: chat, action-bar, title and sound output sent to
 * one player or to every online player. It also holds the player limits that Join, Login and start
 * compare against. Every member is static, so callers use it without an instance.
 */
package de.Drabeza.onevsone;

import de.Drabeza.onevsone.methoden.ActionBar;
import de.Drabeza.onevsone.methoden.titleapi;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Data
{
	/**
	 * Login refuses lobby logins once alive reaches this count, and Join shows it as the capacity
	 * in its join message.
	 */
	public static int maxPlayer = 2;
	public static int minPlayer = 2;
	
	
	public static String noperm = Main.pr + "§cDir fehlt die Berechtigung für diesen Befehl!";
	
	public static void correctUsage(Player p, String cmd)
	{
		p.sendMessage(Main.pr + "§cRichtige Ausführung: §7" + cmd);
	}
	
	public static void sendBroadcast(String msg)
	{
		for(Player all : Bukkit.getOnlinePlayers())
		{
			all.sendMessage(msg);
		}
	}
	public static void sendActionBarForAll(String msg)
	{
		for(Player all : Bukkit.getOnlinePlayers())
		{
			// Spectators are skipped, so only players still in the round see the bar.
			if(!all.getGameMode().equals(GameMode.SPECTATOR))
					ActionBar.sendActionBar(all, msg);
		}
	}
	public static void sendActionBar(Player p, String msg)
	{
		ActionBar.sendActionBar(p, msg);
	}
	public static void sendActionBarTimeForAll(String msg)
	{
		for(Player all : Bukkit.getOnlinePlayers())
		{
			if(!all.getGameMode().equals(GameMode.SPECTATOR))
			ActionBar.sendActionBarTime(all, msg, 65);
		}
	}
	public static void playSound(Player p, Sound sound)
	{
		p.getWorld().playSound(p.getLocation(), sound, 2, 2);
	}
	public static void playSoundForAll(Sound sound)
	{
		for(Player all : Bukkit.getOnlinePlayers())
		{
			Data.playSound(all, sound);
		}
	}
	public static void sendTitleToAll(String msg, int time)
	{
		for(Player all : Bukkit.getOnlinePlayers())
		{
			titleapi.sendTitle(all, 1, time, 1, msg);
		}
	}
	/**
	 * Maps 5 down to 1 onto colour codes; any other value, such as 0 or 6, falls through to the
	 * last code.
	 */
	public static String getColorFromNumber(int number)
	{
		if(number == 5)
		{
			return "§4";
		}
		if(number == 4)
		{
			return "§c";
		}
		if(number == 3)
		{
			return "§d";
		}
		if(number == 2)
		{
			return "§e";
		}
		if(number == 1)
		{
			return "§a";
		}
		return "§9";
	}
}
