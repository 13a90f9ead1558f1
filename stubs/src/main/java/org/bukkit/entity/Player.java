// Stand-in for the Spigot 1.8.8 server: a player; calls the plugin makes on his super types sit here.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends Entity, CommandSender {
	String getDisplayName();
	GameMode getGameMode();
	void setGameMode(GameMode mode);
	PlayerInventory getInventory();
	double getHealth();
	void setHealth(double health);
	void setMaxHealth(double health);
	void setFoodLevel(int value);
	void setLevel(int level);
	void setExp(float exp);
	Collection<PotionEffect> getActivePotionEffects();
	void removePotionEffect(PotionEffectType type);
	void setAllowFlight(boolean flight);
	void hidePlayer(Player player);
	void showPlayer(Player player);
	Player getKiller();
	void playSound(Location location, Sound sound, float volume, float pitch);
	void setScoreboard(Scoreboard scoreboard);
	Spigot spigot();

	class Spigot {
		public void respawn() { throw new UnsupportedOperationException("Not supported yet."); }
	}
}
