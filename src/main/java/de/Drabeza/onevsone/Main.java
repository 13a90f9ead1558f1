/*
 * Plugin entry point that owns the round's shared state and wires up the listeners and commands.
 * onEnable stores the instance in plugin first, sets state to LOBBY, and then registers the events
 * and commands. The listeners and commands read the static alive, spectator, pvp and state fields
 * directly, so these must be set before any handler runs.
 */
package de.Drabeza.onevsone;

import de.Drabeza.onevsone.commands.addspawn;
import de.Drabeza.onevsone.commands.onevsone;
import de.Drabeza.onevsone.commands.setlobby;
import de.Drabeza.onevsone.commands.start;
import de.Drabeza.onevsone.listener.Block_Listener;
import de.Drabeza.onevsone.listener.Damage;
import de.Drabeza.onevsone.listener.Death;
import de.Drabeza.onevsone.listener.EnityDamageByEntity;
import de.Drabeza.onevsone.listener.Food;
import de.Drabeza.onevsone.listener.Join;
import de.Drabeza.onevsone.listener.Login;
import de.Drabeza.onevsone.listener.Move;
import de.Drabeza.onevsone.listener.Quit;
import de.Drabeza.onevsone.listener.ServerListPing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
	/**
	 * Set in onEnable; getInstance returns null before that.
	 */
	public static Main plugin;
	
	/**
	 * Players still fighting in the current round. Join adds to it in the lobby, and Death removes
	 * from it and declares a winner when one remains.
	 */
	public static ArrayList<Player> alive = new ArrayList<Player>();
	public static ArrayList<Player> spectator = new ArrayList<Player>();
	/**
	 * Maps each player to the last player they traded hits with, in both directions.
	 * EnityDamageByEntity fills it and clears it after 200 ticks, so Death can credit a kill that
	 * has no direct killer.
	 */
	public static Map<Player, Player> pvp = new HashMap<Player, Player>();
	
	public static String pr = "§e1vs1 §8│ §7";
	public static GameState state;
	
	@Override
	public void onEnable()
	{
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage("§e1vs1 §8│ §aDas Plugin wurde aktiviert");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" ");
		// Must come before registerEvents, which passes getInstance() as the owning plugin.
		plugin = this;
		state = GameState.LOBBY;
		registerEvents();
		registerCommands();
	}
	
	@Override
	public void onDisable()
	{
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage("§e1vs1 §8│ §4Das Plugin wurde deaktiviert");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage(" ");
		
	}
	
	public static Main getInstance()
	{
		return plugin;
	}
	
	public void registerEvents()
	{
		Bukkit.getPluginManager().registerEvents(new Join(), getInstance());
		Bukkit.getPluginManager().registerEvents(new Login(), getInstance());
		Bukkit.getPluginManager().registerEvents(new Quit(), getInstance());
		Bukkit.getPluginManager().registerEvents(new Block_Listener(), getInstance());
		Bukkit.getPluginManager().registerEvents(new Food(), getInstance());
		Bukkit.getPluginManager().registerEvents(new Damage(), getInstance());
		Bukkit.getPluginManager().registerEvents(new ServerListPing(), getInstance());
		Bukkit.getPluginManager().registerEvents(new Move(), getInstance());
		Bukkit.getPluginManager().registerEvents(new EnityDamageByEntity(), getInstance());
		Bukkit.getPluginManager().registerEvents(new Death(), getInstance());
	}
	
	public void registerCommands()
	{
		// getCommand returns null for names that are not declared in the plugin's command
		// descriptor, so each name here must be declared there.
		getCommand("setlobby").setExecutor(new setlobby());
		getCommand("start").setExecutor(new start());
		getCommand("addspawn").setExecutor(new addspawn());
		getCommand("1vs1").setExecutor(new onevsone());
	}
}
