/*
 * Starts a round after checking spawn points. With no spawn list, or fewer spawns than
 * Data.maxPlayer, it warns every non-spectator and returns without starting the warmup. Otherwise
 * it starts the warmup countdown and puts each alive player on a random spawn with a reset
 * inventory and the kit. It then removes dropped items from the world named "world".
 */
package de.Drabeza.onevsone.methoden;

import de.Drabeza.onevsone.Data;
import de.Drabeza.onevsone.Main;

import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;

public class Game {
	public static void startGame(){
		if(LocationManager.getSpawnLocs() == null){
			for(Player all : Bukkit.getOnlinePlayers()){
				if(!all.getGameMode().equals(GameMode.SPECTATOR)){
					all.sendMessage(Main.pr +"§cDie §6Spawns §cwurden noch nicht gesetzt! §4Fehlercode: 01");
				}
			}
			return;
		}
		if(LocationManager.getSpawnLocs().size() < Data.maxPlayer){
			for(Player all : Bukkit.getOnlinePlayers()){
				if(!all.getGameMode().equals(GameMode.SPECTATOR)){
					all.sendMessage(Main.pr +"§cDie §6Spawns §cwurden noch nicht vollständig gesetzt!");
				}
			}
			return;
		}
		Countdown.startWarmupCountdown();
		List<Location> locs = LocationManager.getSpawnLocs();
		for(Player all : Bukkit.getOnlinePlayers()){
			if(Main.alive.contains(all)){
				Location loc = locs.get(new Random().nextInt(locs.size()));
				all.teleport(loc);
				// Reset Inv
				PlayerStatus.clear(all);
				PlayerStatus.fixPlayer(all);
				// Removing the used spawn means later players in this loop draw from the rest, so
				// no two share one.
				locs.remove(loc);
				// Kit
				PlayerStatus.sendKit(all);
			}
		}
		for(Entity ent : Bukkit.getWorld("world").getEntities()){
			if(ent instanceof Item){
				ent.remove();
			}
		}
	}
}
