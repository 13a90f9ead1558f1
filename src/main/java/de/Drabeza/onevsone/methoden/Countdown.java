/*
 * Drives the match timers as Bukkit repeating tasks that fire every 20 ticks after a 2-tick delay.
 * The lobby count (60) calls Game.startGame, which starts the warmup (10). The warmup hands over
 * to the ingame timer (300), and the ingame timeout or a quit that ends the match starts the
 * restart timer (15), which shuts the server down. Each stage stores its task id in a static field
 * so other code can cancel it, and warmup, ingame and restart each set Main.state when started.
 */
package de.Drabeza.onevsone.methoden;

import de.Drabeza.onevsone.Data;
import de.Drabeza.onevsone.GameState;
import de.Drabeza.onevsone.Main;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class Countdown {
	/**
	 * Remaining seconds for each stage; each run body decrements its counter once per firing.
	 */
	public static int lobbyCount;
	public static int warmupCount;
	public static int restartCount;
	public static int ingameCount;
	/**
	 * Scheduler task ids returned by scheduleSyncRepeatingTask, used by cancelTask here and in the
	 * quit listener.
	 */
	public static int lobbyTask;
	public static int warmupTask;
	public static int restartTask;
	public static int ingameTask;
	public static void startLobbyCountdown(){
		lobbyTask = 0;
		lobbyCount = 60;
		lobbyTask = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()){
					Scoreboard.updateScoreboard(all);
				}
				if(lobbyCount != 0){
					Data.sendActionBarForAll(Main.pr + "§7Spiel startet in §e" + lobbyCount + (lobbyCount==1 ? " §7Sekunde!" : " §7Sekunden!"));
					if(lobbyCount <= 5){
						Data.playSoundForAll(Sound.NOTE_BASS_GUITAR);
					}
					for(Player all : Bukkit.getOnlinePlayers()){
						all.setLevel(lobbyCount);
						// The experience bar shows the fraction left; for example, 30 seconds
						// gives 30/60 = 0.5.
						all.setExp((float) lobbyCount / 60);
					}
				}
				// The lobby count is cancelled whenever the alive count differs from
				// Data.minPlayer, whether there are fewer or more players.
				if(Main.alive.size() != Data.minPlayer){
					Bukkit.getScheduler().cancelTask(lobbyTask);
					for(Player all : Bukkit.getOnlinePlayers()){
						all.setLevel(0);
						all.setExp(0);
					}
					Data.sendBroadcast(Main.pr + "§cDer Countdown wurde wegen zuwenig Spielern abgebrochen!");
				}
				// At zero the message block above is skipped and the game starts; cancelTask stops
				// further runs, so this branch fires once.
				if(lobbyCount <= 0){
					Bukkit.getScheduler().cancelTask(lobbyTask);
					Main.state = GameState.WARMUP;
					Data.playSoundForAll(Sound.NOTE_PLING);
					Game.startGame();
				}
				lobbyCount--;
			}
		}, 2L, 20L);
	}
	
	public static void startWarmupCountdown(){
		warmupTask = 0;
		warmupCount = 10;
		Main.state = GameState.WARMUP;
		warmupTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(),new Runnable(){

			@Override
			public void run() {
				if(warmupCount != 0){
					Data.sendTitleToAll(Data.getColorFromNumber(warmupCount)+warmupCount, 30);
					if(warmupCount <= 5){
						Data.playSoundForAll(Sound.NOTE_BASS_GUITAR);
					}
					for(Player all : Bukkit.getOnlinePlayers()){
						Scoreboard.updateScoreboard(all);
						all.setLevel(warmupCount);
						// The warmup bar uses a 10-second scale; for example, 4 gives 0.4.
						all.setExp((float) warmupCount / 10);
					}
				}
				if(warmupCount <= 0){
					Data.sendTitleToAll("§2Go", 100);
					Bukkit.getScheduler().cancelTask(warmupTask);
					Data.playSoundForAll(Sound.NOTE_PLING);
					Main.state = GameState.INGAME;
					startIngameSheduler();
					// Only alive players get their level and bar reset here.
					for(Player all : Bukkit.getOnlinePlayers()){
						if(Main.alive.contains(all)){
							all.setLevel(0);
							all.setExp(0);
						}
					}
				}
				warmupCount--;
			}
			
		}, 2L, 20L);
	}
	
	public static void startIngameSheduler(){
		ingameTask = 0;
		// 300 runs at 20 ticks each is about five minutes at the normal 20 ticks per second.
		ingameCount = 300;
		Main.state = GameState.INGAME;
		ingameTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				for(Player all : Bukkit.getOnlinePlayers()){
					Scoreboard.updateScoreboard(all);
				}
				// 60, 30, 10 and the last 5 seconds
				if(ingameCount==60 || ingameCount==30 || ingameCount==10 || ingameCount<=5){
					Data.sendActionBarForAll(Main.pr + "§cDas Spiel endet in §e"+ingameCount+(ingameCount==1 ? " §cSekunde" : " §cSekunden")+"!");
					Data.playSoundForAll(Sound.NOTE_BASS_GUITAR);
				}
				// Reaching zero means the timer ran out before anyone won, so the round ends with
				// no winner.
				if(ingameCount <= 0){
					Data.playSoundForAll(Sound.ANVIL_LAND);
					Data.sendBroadcast(" ");
					Data.sendBroadcast("§a§m§l+-------§r§9 1vs1 §a§m§l-------+§r");
					Data.sendBroadcast(" ");
					Data.sendBroadcast("  §2§l> §r§7Das Spiel ist vorbei!");
					Data.sendBroadcast("  §2➜ §cKeiner hat gewonnen!");
					Data.sendBroadcast(" ");
					Data.sendBroadcast("§a§m§l+-------------------------+§r");
					Data.sendBroadcast(" ");
					Bukkit.getScheduler().cancelTask(ingameTask);
					startRestartSheduler();
					for(Player all : Bukkit.getOnlinePlayers()){
						all.teleport(LocationManager.getLocation("lobby"));
						PlayerStatus.clear(all);
					}
				}
				ingameCount--;
			}
		}, 2L, 20L);
	}
	
	public static void startRestartSheduler(){
		restartTask = 0;
		restartCount = 15;
		Main.state = GameState.RESTARTING;
		restartTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(Main.getInstance(), new Runnable(){
			@Override
			public void run() {
				// 15 10 5 4 3 2 1
				if(restartCount == 15 || restartCount == 10 || restartCount == 5 || restartCount == 4 || restartCount == 3 || restartCount == 2 || restartCount == 1){
					Data.sendActionBarForAll(Main.pr+"§cDer Server startet in §e"+restartCount+(restartCount == 1 ? " §cSekunde" : " §cSekunden")+" §cneu!");
					Data.playSoundForAll(Sound.NOTE_BASS_GUITAR);
				}
				for(Player all : Bukkit.getOnlinePlayers()){
					Scoreboard.updateScoreboard(all);
				}
				// The shutdown is delayed a further 20 ticks after the final message and sound.
				if(restartCount <= 0){
					Data.sendActionBarTimeForAll(Main.pr + "§cDer Server wird neu gestartet!");
					Bukkit.getScheduler().cancelTask(restartTask);
					Data.playSoundForAll(Sound.LEVEL_UP);
					Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable(){
						@Override
						public void run() {
							Bukkit.getServer().shutdown();
						}
					}, 20);
				}
				restartCount--;
			}
		}, 2L, 20L);
	}
}
