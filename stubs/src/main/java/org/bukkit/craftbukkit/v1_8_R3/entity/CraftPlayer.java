// Stand-in for the Spigot 1.8.8 server: a player on the server, with the state the plugin reads and sets.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.craftbukkit.v1_8_R3.CraftScoreboard;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftInventoryPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer extends CraftEntity implements Player {
	private final String name;
	private final Set<String> permissions;
	private final EntityPlayer handle;
	private final CraftInventoryPlayer inventory = new CraftInventoryPlayer();
	private final List<PotionEffect> effects = new ArrayList<>();
	private final Set<String> hidden = new HashSet<>();
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20, maxHealth = 20;
	private int food = 20, level;
	private float exp;
	private boolean dead;
	private Player killer;
	private Scoreboard scoreboard;

	private final Player.Spigot spigot = new Player.Spigot() {
		/** Back from the death screen: full health at the world spawn. */
		@Override
		public void respawn() {
			// No PlayerRespawnEvent is fired here, unlike Spigot's respawn.
			if (!dead) return;
			dead = false;
			health = maxHealth;
			location = ((CraftWorld) getWorld()).spawn.clone();
		}
	};

	public CraftPlayer(String name, CraftWorld world, String... permissions) {
		super(world.spawn);
		this.name = name;
		this.permissions = new HashSet<>(Arrays.asList(permissions));
		handle = new EntityPlayer(new PlayerConnection(name));
	}

	public EntityPlayer getHandle() { return handle; }
	public void sendMessage(String message) { CraftServer.print("[" + name + "] " + message); }
	public String getName() { return name; }
	public String getDisplayName() { return name; }
	/**
	 * Only names given at join count here; Bukkit also grants permissions by default and to
	 * operators.
	 */
	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	public CraftInventoryPlayer getInventory() { return inventory; }
	public double getHealth() { return health; }

	public void setHealth(double health) {
		if (health < 0 || health > maxHealth) throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", but was " + health);
		this.health = health;
	}

	/**
	 * A zero or negative value is accepted here, unlike Bukkit, which rejects a maximum health
	 * that is not above 0.
	 */
	public void setMaxHealth(double health) {
		maxHealth = health;
		this.health = Math.min(this.health, health);
	}

	public void setFoodLevel(int value) { food = value; }
	public void setLevel(int level) { this.level = level; }
	public void setExp(float exp) { this.exp = exp; }
	public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects); }
	public void removePotionEffect(PotionEffectType type) { effects.removeIf(e -> e.getType() == type); }
	/**
	 * Ignored here; in Bukkit it decides whether a survival player may fly.
	 */
	public void setAllowFlight(boolean flight) {}
	public void hidePlayer(Player player) { hidden.add(player.getName()); }
	public void showPlayer(Player player) { hidden.remove(player.getName()); }
	public Player getKiller() { return killer; }
	public void playSound(Location location, Sound sound, float volume, float pitch) { CraftServer.print("[" + name + "] sound: " + sound); }
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
	public Player.Spigot spigot() { return spigot; }

	/**
	 * Takes damage; at 0 health he dies: PlayerDeathEvent with his items as drops, which are left lying
	 * where he died. The attacker whose hit killed him is his killer.
	 */
	public void damage(double amount, Player attacker) {
		if (dead) return;
		health = Math.max(0, health - amount);
		if (health > 0) return;
		dead = true;
		killer = attacker;
		List<ItemStack> drops = new ArrayList<>();
		for (ItemStack item : inventory.items) if (item != null) drops.add(item);
		for (ItemStack item : inventory.armor) if (item != null) drops.add(item);
		Location at = getLocation();
		PlayerDeathEvent event = ((CraftServer) Bukkit.getServer()).fire(new PlayerDeathEvent(this, drops, name + " died"));
		inventory.clear();
		inventory.setArmorContents(null);
		if (event.getDeathMessage() != null) CraftServer.print(event.getDeathMessage());
		for (ItemStack item : event.getDrops()) ((CraftWorld) at.getWorld()).items.add(new CraftItem(at, item));
	}

	public void show(PrintStream out) {
		out.println(name + " at " + location + ", " + gameMode + ", health " + health + "/" + maxHealth + ", food " + food + ", level " + level + ", exp " + exp + (dead ? ", dead" : ""));
		for (int i = 0; i < 36; i++) if (inventory.items[i] != null) out.println(name + " slot " + i + ": " + inventory.items[i]);
		String[] slots = {"boots", "leggings", "chestplate", "helmet"};
		for (int i = 0; i < 4; i++) if (inventory.armor[i] != null) out.println(name + " " + slots[i] + ": " + inventory.armor[i]);
		if (!hidden.isEmpty()) out.println(name + " hides " + hidden);
		if (scoreboard != null) for (String line : ((CraftScoreboard) scoreboard).sidebar()) out.println(name + " sidebar: " + line);
	}
}
