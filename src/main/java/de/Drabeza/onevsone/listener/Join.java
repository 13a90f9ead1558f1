/*
 * Places joining players according to the round phase. In LOBBY the player is added to alive and
 * every scoreboard is refreshed. They are then sent to the stored lobby if it exists, reset and
 * given lobby items, and the lobby countdown starts once alive reaches minPlayer. In WARMUP or
 * INGAME the player becomes a spectator teleported to a random alive player; in RESTARTING this
 * handler does nothing.
 */
package de.Drabeza.onevsone.listener;

import de.Drabeza.onevsone.Data;
import de.Drabeza.onevsone.GameState;
import de.Drabeza.onevsone.Main;
import de.Drabeza.onevsone.methoden.Countdown;
import de.Drabeza.onevsone.methoden.LocationManager;
import de.Drabeza.onevsone.methoden.PlayerStatus;
import de.Drabeza.onevsone.methoden.Scoreboard;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener
{
	@EventHandler
	public void onJoin(PlayerJoinEvent e)
	{
		Player p = e.getPlayer();
		
		if(Main.state == GameState.LOBBY)
		{
			Main.alive.add(p);
			for(Player all : Bukkit.getOnlinePlayers())
			{
				Scoreboard.updateScoreboard(all);
			}
			
			// The count includes the joining player, so the second join shows (2/2).
			e.setJoinMessage(Main.pr + "§e" + p.getDisplayName() + " §7hat das Spiel betreten! §b(§6" + Bukkit.getOnlinePlayers().size() + "§7/§6" + Data.maxPlayer + "§b)");
			if(LocationManager.isLocExisting("lobby"))
			{
				try
				{
					p.teleport(LocationManager.getLocation("lobby"));
				}catch (Exception ex)
				{
					p.sendMessage(Main.pr + "§cEs gab einen Fehler beim Teleportieren!");
				}
			}else
			{
				p.sendMessage(Main.pr + "§cDie Lobby wurde noch nicht gesetzt!");
				if(!p.hasPermission("server.admin"))
				{
					p.sendMessage(Main.pr + "§cWende dich an einen §4Admin§c! §4Fehlercode: 01");
				}else
				{
					p.sendMessage(Main.pr + "§7Setze die Lobby mit §e/setlobby");
				}
			}
			PlayerStatus.clear(p);
			PlayerStatus.sendLobbyItems(p);
			
			// Uses equality rather than >=, so the countdown starts only on the join that reaches
			// the minimum.
			if(Main.alive.size() == Data.minPlayer)
			{
				Countdown.startLobbyCountdown();
			}
		}else if(Main.state != GameState.LOBBY && Main.state != GameState.RESTARTING)
		{
			Main.spectator.add(p);
			e.setJoinMessage(null);
			p.setGameMode(GameMode.SPECTATOR);
			p.sendMessage(Main.pr + "§7Du befindest dich im Zuschauermodus!");
			List<Player> players = new ArrayList<Player>();
			for(Player all : Bukkit.getOnlinePlayers())
			{
				if(Main.alive.contains(all))
				{
					players.add(all);
				}
			}
			// nextInt picks an index from 0 to size-1 among the online alive players.
			p.teleport(players.get(new Random().nextInt(players.size())));
		}
	}
}
