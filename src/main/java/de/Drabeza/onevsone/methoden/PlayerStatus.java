/*
 * Static helpers for player state. clear resets inventory, armour, game mode, health, potion
 * effects, food and experience; fixPlayer nudges a player upward and hides then re-shows them to
 * everyone. sendLobbyItems and sendKit place items built by Items.createItem, and getHealth
 * formats health as a string of hearts.
 */
package de.Drabeza.onevsone.methoden;

import de.Drabeza.onevsone.Main;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class PlayerStatus {
	public static void clear(Player p){
		p.getInventory().clear();
		// Passing null to setArmorContents empties the armour slots.
		p.getInventory().setArmorContents(null);
		p.setGameMode(GameMode.SURVIVAL);
		// Max health is reset before health, since setHealth above the current maximum is
		// rejected.
		p.setMaxHealth(20.0);
		p.setHealth(20.0);
		// getActivePotionEffects() returns a copy, so each effect is removed individually
		for(PotionEffect effect : p.getActivePotionEffects()){
			p.removePotionEffect(effect.getType());
		}
		p.setFoodLevel(20);
		p.setLevel(0);
		p.setExp(0);
	}
	
	public static void allowFlightForAll(){
		for(Player all : Bukkit.getOnlinePlayers()){
			all.setAllowFlight(true);
		}
	}
	
	public static void disallowFlightForAll(){
		for(Player all : Bukkit.getOnlinePlayers()){
			all.setAllowFlight(false);
		}
	}
	
	public static void fixPlayer(Player p){
		// The player is lifted 0.4 blocks from where they stand, then hidden from and re-shown to
		// every online player.
		p.teleport(p.getLocation().add(0.0, 0.4, 0.0));
		refreshPlayer(p);
	}

	private static void refreshPlayer(Player p) {
		for (Player all : Bukkit.getOnlinePlayers()) {
			all.hidePlayer(p);
		}
		// 5 ticks later, every player online at that moment is shown the player again.
		Bukkit.getScheduler().runTaskLater(Main.getInstance(), new Runnable() {
			@Override
			public void run() {
				for (Player all : Bukkit.getOnlinePlayers()) {
					all.showPlayer(p);
				}
			}
		}, 5L);
	}
	
	public static void sendLobbyItems(Player p){
		ItemStack verlassen = Items.createItem(Material.NETHER_STAR, "§c➲ §7Verlassen §8│ §7Rechtsklick", true, 1);
		// Slot 8 is the last hotbar slot.
		p.getInventory().setItem(8, verlassen);
	}
	
	public static void sendKit(Player p){
		ItemStack schwert = Items.createItem(Material.IRON_SWORD, "§eSchwert", true, 1);
		ItemStack tnt = Items.createItem(Material.TNT, "§cT§fN§cT", true, 5);
		ItemStack web = Items.createItem(Material.WEB, "§eSpinnennetz", true, 16);
		ItemStack rod = Items.createItem(Material.FISHING_ROD, "§eAngel", true, 1);
		ItemStack bow = Items.createItem(Material.BOW, "§bBogen", true, 1);
		ItemStack arrows = Items.createItem(Material.ARROW, "§ePfeile", true, 32);
		ItemStack food = Items.createItem(Material.COOKED_BEEF, "§eEssen", true, 32);
		ItemStack head = Items.createItem(Material.IRON_HELMET, "§eHelm", true, 1);
		ItemStack chestplate = Items.createItem(Material.IRON_CHESTPLATE, "§eBrustpanzer", true, 1);
		ItemStack leggings = Items.createItem(Material.IRON_LEGGINGS, "§eHose", true, 1);
		ItemStack boots = Items.createItem(Material.IRON_BOOTS, "§eSchuhe", true, 1);
		// Hotbar slots 0 to 5 and 8 are filled while 6 and 7 are not set, and the iron armour goes
		// into the armour slots.
		p.getInventory().setItem(0, schwert);
		p.getInventory().setItem(1, rod);
		p.getInventory().setItem(2, bow);
		p.getInventory().setItem(3, food);
		p.getInventory().setItem(4, tnt);
		p.getInventory().setItem(5, arrows);
		p.getInventory().setItem(8, web);
		p.getInventory().setHelmet(head);
		p.getInventory().setChestplate(chestplate);
		p.getInventory().setLeggings(leggings);
		p.getInventory().setBoots(boots);
	}
	
	public static String getHealth(Player p){
		// Health points are halved into hearts and mapped to a half-heart string by the first
		// threshold met. Health 20 gives 10.0 and "10"; health 13 gives 6.5, which hits the >= 6.5
		// branch and returns "7"; anything under 0.5 hearts, zero included, returns "0.5".
		double health = p.getHealth() / 2;
		if(health >= 9.5){
			return "10";
		}else if(health >= 9.0){
			return "9.5";
		}else if(health >= 8.5){
			return "9";
		}else if(health >= 8.0){
			return "8.5";
		}else if(health >= 7.5){
			return "8";
		}else if(health >= 7.0){
			return "7.5";
		}else if(health >= 6.5){
			return "7";
		}else if(health >= 6.0){
			return "6.5";
		}else if(health >= 5.5){
			return "6";
		}else if(health >= 5.0){
			return "5.5";
		}else if(health >= 4.5){
			return "5";
		}else if(health >= 4.0){
			return "4.5";
		}else if(health >= 3.5){
			return "4";
		}else if(health >= 3.0){
			return "3.5";
		}else if(health >= 2.5){
			return "3";
		}else if(health >= 2.0){
			return "2.5";
		}else if(health >= 1.5){
			return "2";
		}else if(health >= 1.0){
			return "1.5";
		}else if(health >= 0.5){
			return "1";
		}else{
			return "0.5";
		}
	}
}
