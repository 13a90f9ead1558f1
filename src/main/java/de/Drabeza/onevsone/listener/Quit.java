/*
 * Handles a player leaving, branching on the shared Main.state. In LOBBY, WARMUP and INGAME it
 * refreshes every online player's scoreboard, sets the quit message and drops the leaver from
 * Main.alive; in RESTARTING it only sets the message. In WARMUP and INGAME, if that drop leaves
 * fewer than Data.minPlayer alive, it ends the match itself. The state becomes RESTARTING and the
 * running countdown task is cancelled. A random remaining alive player is announced as winner,
 * everyone is sent to the lobby location and reset, and Countdown.startRestartSheduler begins the
 * shutdown count.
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
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Quit implements Listener{
	@EventHandler
	public void onQuit(PlayerQuitEvent e){
		Player p = e.getPlayer();
		if(Main.state == GameState.LOBBY){
			// Lobby
			for(Player all : Bukkit.getOnlinePlayers()){
				// Scoreboards are refreshed before the leaver is removed from Main.alive below.
				Scoreboard.updateScoreboard(all);
			}
			e.setQuitMessage(Main.pr+"§e"+p.getDisplayName()+" §7hat das Spiel verlassen!");
			if(Main.alive.contains(p)){
				Main.alive.remove(p);
			}
		}else if(Main.state == GameState.WARMUP){
			// Warmup
			for(Player all : Bukkit.getOnlinePlayers()){
				Scoreboard.updateScoreboard(all);
			}
			// During a round, leaving is announced as dying, and the message uses the account name
			// rather than the display name.
			e.setQuitMessage(Main.pr+"§e"+p.getName()+" §7ist gestorben.");
			if(Main.alive.contains(p)){
				Main.alive.remove(p);
			}
			if(Main.alive.size() < Data.minPlayer){
				// Candidates are online players still in Main.alive; the leaver was just removed
				// from it, so they are never picked.
				List<Player> players = new ArrayList<>();
				for(Player all : Bukkit.getOnlinePlayers()){
					if(Main.alive.contains(all)){
						players.add(all);
					}
				}
				Main.state = GameState.RESTARTING;
				// Cancelling the warmup task keeps it from reaching zero and starting the ingame
				// scheduler after the match has already ended.
				Bukkit.getScheduler().cancelTask(Countdown.warmupTask);
				// With one survivor, nextInt(1) returns 0, so that player wins.
				Player winner = players.get(new Random().nextInt(players.size()));
				winner.getInventory().clear();
				Data.sendTitleToAll(" ", 30);
				Data.sendBroadcast(" ");
				Data.sendBroadcast("§a§m§l+-------§r§9 DropDefence §a§m§l-------+§r");
				Data.sendBroadcast(" ");
				Data.sendBroadcast("  §2§l> §r§7Das Spiel ist vorbei!");
				Data.sendBroadcast("  §2➜ §eSieger: §7"+winner.getName());
				Data.sendBroadcast(" ");
				Data.sendBroadcast("§a§m§l+-------------------------+§r");
				Data.sendBroadcast(" ");
				for(Player all : Bukkit.getOnlinePlayers()){
					all.teleport(LocationManager.getLocation("lobby"));
					// Reset Inv
					PlayerStatus.clear(all);
				}
				Countdown.startRestartSheduler();
			}
		}else if(Main.state == GameState.INGAME){
			for(Player all : Bukkit.getOnlinePlayers()){
				Scoreboard.updateScoreboard(all);
			}
			e.setQuitMessage(Main.pr+"§e"+p.getName()+" §7ist gestorben.");
			if(Main.alive.contains(p)){
				Main.alive.remove(p);
			}
			if(Main.alive.size() < Data.minPlayer){
				List<Player> players = new ArrayList<>();
				for(Player all : Bukkit.getOnlinePlayers()){
					if(Main.alive.contains(all)){
						players.add(all);
					}
				}
				Main.state = GameState.RESTARTING;
				// Cancelling the ingame task keeps its timeout from announcing a draw and starting
				// a second restart scheduler.
				Bukkit.getScheduler().cancelTask(Countdown.ingameTask);
				Player winner = players.get(new Random().nextInt(players.size()));
				winner.getInventory().clear();
				Data.sendTitleToAll(" ", 30);
				Data.sendBroadcast(" ");
				Data.sendBroadcast("§a§m§l+-------§r§9 DropDefence §a§m§l-------+§r");
				Data.sendBroadcast(" ");
				Data.sendBroadcast("  §2§l> §r§7Das Spiel ist vorbei!");
				Data.sendBroadcast("  §2➜ §eSieger: §7"+winner.getName());
				Data.sendBroadcast(" ");
				Data.sendBroadcast("§a§m§l+-------------------------+§r");
				Data.sendBroadcast(" ");
				for(Player all : Bukkit.getOnlinePlayers()){
					all.teleport(LocationManager.getLocation("lobby"));
					// Reset Inv
					PlayerStatus.clear(all);
				}
				Countdown.startRestartSheduler();
			}
		}else if(Main.state == GameState.RESTARTING){
			// Restarting
			e.setQuitMessage(Main.pr+"§e"+p.getDisplayName()+" §7hat das Spiel verlassen!");
		}
	}
}
