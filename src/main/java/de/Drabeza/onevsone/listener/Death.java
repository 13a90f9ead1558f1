/*
 * Turns a player's death into spectator status and ends the round when one fighter is left. The
 * killer is the direct killer if there is one, or otherwise the partner stored in Main.pvp by
 * EnityDamageByEntity. With neither, the death is announced without a killer. In both paths the
 * player moves from alive to spectator and is respawned at once. When exactly one fighter then
 * remains, the winner is announced, everyone is sent to the lobby and cleared, the ingame task is
 * cancelled and the restart scheduler starts.
 */
package de.Drabeza.onevsone.listener;

import de.Drabeza.onevsone.Data;
import de.Drabeza.onevsone.Main;
import de.Drabeza.onevsone.methoden.Countdown;
import de.Drabeza.onevsone.methoden.LocationManager;
import de.Drabeza.onevsone.methoden.PlayerStatus;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Death implements Listener
{
	@EventHandler
	public void onDeath(PlayerDeathEvent e)
	{
		// Suppresses the vanilla death message, since the broadcasts below replace it.
		e.setDeathMessage(null);
		if(e.getEntity() instanceof Player)
		{
			Player p = e.getEntity();
			e.getDrops().clear();
			
			Player killer;
			if(p.getKiller() instanceof Player)
			{
				killer = p.getKiller();
			}else
			{
				// No recent pvp partner means a plain death, which is handled fully here before
				// returning.
				if(!Main.pvp.containsKey(p))
				{
					Data.sendBroadcast(Main.pr +"§e" + p.getName() + " §7ist gestorben.");
					Main.alive.remove(p);
					Main.spectator.add(p);
					p.setGameMode(GameMode.SPECTATOR);
					p.sendMessage(Main.pr + "§7Du befindest dich im Zuschauermodus!");
					p.spigot().respawn();
					
					// Checked after the removal, so with two fighters the survivor is
					// alive.get(0).
					if(Main.alive.size() == 1)
					{
						Player winner = Main.alive.get(0);
						
						Data.sendBroadcast(" ");
						Data.sendBroadcast("§a§m§l+-------§r§9 DropDefence §a§m§l-------+§r");
						Data.sendBroadcast(" ");
						Data.sendBroadcast("  §2§l> §r§7Das Spiel ist vorbei!");
						Data.sendBroadcast("  §2➜ §eSieger: §7" + winner.getName());
						Data.sendBroadcast(" ");
						Data.sendBroadcast("§a§m§l+-------------------------+§r");
						Data.sendBroadcast(" ");
				        for(Player all : Bukkit.getOnlinePlayers())
						{
							all.teleport(LocationManager.getLocation("lobby"));
							PlayerStatus.clear(all);
					    }
				        
				        
				
				        Bukkit.getScheduler().cancelTask(Countdown.ingameTask);
				        Countdown.startRestartSheduler();
				
					}
					
					return;
				}
				// Falls back to the partner from the last 200 ticks, so a non-player death shortly
				// after a hit still credits the opponent.
				killer = Main.pvp.get(p);
			}
			Data.sendBroadcast(Main.pr +"§e" + p.getName() + " §7wurde von §e" + killer.getName() + " §8[§e" + PlayerStatus.getHealth(killer) + "§4❤§8] §7getötet!");
			Main.alive.remove(p);
			Main.spectator.add(p);
			p.setGameMode(GameMode.SPECTATOR);
			p.sendMessage(Main.pr + "§7Du befindest dich im Zuschauermodus!");
			p.spigot().respawn();
			// The new spectator is placed just above the killer.
			p.teleport(killer.getLocation().add(0, 0.5, 0));
			if(Main.alive.size() == 1)
			{
				Player winner;
				if(Main.alive.get(0).equals(killer))
				{
					winner = killer;
				}else
					winner = Main.alive.get(0);
				winner.playSound(p.getLocation(), Sound.LEVEL_UP, 1.0F, 1.0F);
				
				Data.sendBroadcast(" ");
				Data.sendBroadcast("§a§m§l+-------§r§9 DropDefence §a§m§l-------+§r");
				Data.sendBroadcast(" ");
				Data.sendBroadcast("  §2§l> §r§7Das Spiel ist vorbei!");
				Data.sendBroadcast("  §2➜ §eSieger: §7" + winner.getName());
				Data.sendBroadcast(" ");
				Data.sendBroadcast("§a§m§l+-------------------------+§r");
				Data.sendBroadcast(" ");
		        for(Player all : Bukkit.getOnlinePlayers())
				{
					all.teleport(LocationManager.getLocation("lobby"));
					PlayerStatus.clear(all);
			    }
		        
		
		        Bukkit.getScheduler().cancelTask(Countdown.ingameTask);
		        Countdown.startRestartSheduler();
		
			}
		}
	}
}
