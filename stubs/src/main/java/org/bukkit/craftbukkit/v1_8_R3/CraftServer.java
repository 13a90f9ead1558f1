// Stand-in for the Spigot 1.8.8 server: the server, which loads plugins/*.jar and is driven by lines typed on its console.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftItem;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager {
	public final PrintStream out;
	public final Map<String, PluginCommand> commands = new HashMap<>();
	private final File folder;
	/** false in tests: shutdown stops the server without ending the JVM */
	private final boolean exitOnShutdown;
	private final CraftScheduler scheduler = new CraftScheduler();
	private final CraftWorld world = new CraftWorld("world");
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final List<Object[]> handlers = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private boolean stopped;

	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) { out.println("[console] " + message); }
		public String getName() { return "CONSOLE"; }
		public boolean hasPermission(String name) { return true; }
	};

	public CraftServer(File folder, PrintStream out, boolean exitOnShutdown) {
		this.folder = folder;
		this.out = out;
		this.exitOnShutdown = exitOnShutdown;
	}

	/** Started in the server folder: java -jar spigot-stand-in.jar */
	public static void main(String[] args) throws IOException {
		CraftServer server = new CraftServer(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"), true);
		server.start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; !server.stopped && (line = in.readLine()) != null;) server.run(line);
		server.shutdown();
	}

	public static void print(String line) { ((CraftServer) Bukkit.getServer()).out.println(line); }

	/** Loads every plugins/*.jar through its plugin.yml and enables it. */
	public void start() {
		Bukkit.setServer(this);
		File dir = new File(folder, "plugins");
		File[] jars = dir.listFiles((d, name) -> name.endsWith(".jar"));
		if (jars == null) jars = new File[0];
		// Jars are enabled in file-name order and onLoad is never called, unlike Bukkit, which
		// calls each plugin's onLoad first and orders plugins by their declared dependencies.
		Arrays.sort(jars);
		for (File jar : jars) {
			try (JarFile file = new JarFile(jar); InputStream yml = file.getInputStream(file.getEntry("plugin.yml"))) {
				Map<String, Object> description = new Yaml().load(yml);
				ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
				JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
				plugin.init(new File(dir, (String) description.get("name")));
				@SuppressWarnings("unchecked")
				Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
				if (declared != null) {
					for (Map.Entry<String, Map<String, Object>> c : declared.entrySet()) {
						Object usage = c.getValue() == null ? null : c.getValue().get("usage");
						commands.put(c.getKey().toLowerCase(), new PluginCommand(usage == null ? "/<command>" : usage.toString(), plugin));
					}
				}
				out.println("Enabling " + description.get("name") + " v" + description.get("version"));
				plugins.add(plugin);
				plugin.onEnable();
			} catch (Exception e) {
				out.println("Could not load " + jar + ": " + e);
			}
		}
		out.println("Done: world \"" + world.getName() + "\", " + plugins.size() + " plugin(s)");
	}

	/** One console line; an unknown or malformed one gets a one-line error. */
	public void run(String line) {
		String[] a = line.trim().split("\\s+");
		try {
			switch (a[0]) {
				case "join": join(a[1], Arrays.copyOfRange(a, 2, a.length)); break;
				case "quit": quit(player(a[1])); break;
				case "cmd": dispatch(a[1].equals("console") ? console : player(a[1]), a[2], Arrays.copyOfRange(a, 3, a.length)); break;
				case "move": {
					CraftPlayer p = player(a[1]);
					Location from = p.getLocation();
					PlayerMoveEvent event = fire(new PlayerMoveEvent(p, from, new Location(world, num(a[2]), num(a[3]), num(a[4]), from.getYaw(), from.getPitch())));
					if (!event.isCancelled()) p.teleport(event.getTo());
					break;
				}
				case "hit": {
					CraftPlayer damager = player(a[1]), victim = player(a[2]);
					EntityDamageEvent event = fire(new EntityDamageByEntityEvent(damager, victim, num(a[3])));
					if (!event.isCancelled()) victim.damage(event.getDamage(), damager);
					break;
				}
				case "damage": {
					CraftPlayer victim = player(a[1]);
					EntityDamageEvent event = fire(new EntityDamageEvent(victim, num(a[2])));
					if (!event.isCancelled()) victim.damage(event.getDamage(), null);
					break;
				}
				case "hunger": {
					CraftPlayer p = player(a[1]);
					FoodLevelChangeEvent event = fire(new FoodLevelChangeEvent(Integer.parseInt(a[2])));
					if (!event.isCancelled()) p.setFoodLevel(event.getFoodLevel());
					break;
				}
				case "place": {
					player(a[1]);
					Material type = Material.valueOf(a[2].toUpperCase());
					String at = a[3] + " " + a[4] + " " + a[5];
					if (!fire(new BlockPlaceEvent()).isCancelled()) world.blocks.put(at, type);
					showBlock(at);
					break;
				}
				case "break": {
					player(a[1]);
					String at = a[2] + " " + a[3] + " " + a[4];
					if (!fire(new BlockBreakEvent()).isCancelled()) world.blocks.remove(at);
					showBlock(at);
					break;
				}
				case "drop": {
					CraftPlayer p = player(a[1]);
					int slot = Integer.parseInt(a[2]);
					ItemStack item = p.getInventory().getItem(slot);
					if (item == null) throw new IllegalArgumentException("slot " + slot + " is empty");
					p.getInventory().setItem(slot, null);
					world.items.add(new CraftItem(p.getLocation(), item));
					break;
				}
				case "ping": {
					// The maximum player count is fixed at 20 here, while Bukkit takes it from the
					// server settings.
					ServerListPingEvent event = fire(new ServerListPingEvent("A Minecraft Server", players.size(), 20));
					out.println("motd: " + event.getMotd() + " " + event.getNumPlayers() + "/" + event.getMaxPlayers());
					break;
				}
				case "tick": scheduler.tick(Integer.parseInt(a[1])); break;
				case "show": player(a[1]).show(out); break;
				case "entities": for (Entity e : world.getEntities()) out.println(e instanceof Player ? "player " + ((Player) e).getName() + " at " + e.getLocation() : e); break;
				case "stop": shutdown(); break;
				default: throw new IllegalArgumentException("unknown console command");
			}
		} catch (RuntimeException e) {
			out.println("Error in \"" + line + "\": " + e);
		}
	}

	private void showBlock(String at) {
		Material type = world.blocks.get(at);
		out.println("block " + at + ": " + (type == null ? "empty" : type));
	}

	private static double num(String s) { return Double.parseDouble(s); }

	private CraftPlayer player(String name) {
		CraftPlayer p = players.get(name);
		if (p == null) throw new IllegalArgumentException(name + " is not online");
		return p;
	}

	private void join(String name, String[] permissions) {
		if (players.containsKey(name)) throw new IllegalArgumentException(name + " is online already");
		CraftPlayer p = new CraftPlayer(name, world, permissions);
		PlayerLoginEvent login = fire(new PlayerLoginEvent(p));
		if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
			out.println("[" + name + "] kick: " + login.getKickMessage());
			return;
		}
		players.put(name, p);
		String message = fire(new PlayerJoinEvent(p, "§e" + name + " joined the game")).getJoinMessage();
		if (message != null) for (Player all : players.values()) all.sendMessage(message);
	}

	private void quit(CraftPlayer p) {
		String message = fire(new PlayerQuitEvent(p, "§e" + p.getName() + " left the game")).getQuitMessage();
		players.remove(p.getName());
		if (message != null) for (Player all : players.values()) all.sendMessage(message);
	}

	private void dispatch(CommandSender sender, String label, String[] args) {
		PluginCommand command = commands.get(label.toLowerCase());
		if (command == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
		else command.execute(sender, label, args);
	}

	/** Hands the event to every handler whose parameter type accepts it, in registration order. */
	public <T extends Event> T fire(T event) {
		// Every matching handler runs in registration order, even after a listener cancels the
		// event, unlike Bukkit, which sorts handlers by EventPriority and skips ignoreCancelled
		// handlers once the event is cancelled.
		for (Object[] handler : new ArrayList<>(handlers)) {
			Method method = (Method) handler[1];
			if (!method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				method.invoke(handler[0], event);
			} catch (IllegalAccessException | InvocationTargetException e) {
				out.println("Could not pass event " + event.getClass().getSimpleName() + ": " + (e.getCause() == null ? e : e.getCause()));
			}
		}
		return event;
	}

	/**
	 * The plugin argument and the annotation's priority and ignoreCancelled are ignored here;
	 * Bukkit refuses listeners of a plugin that is not enabled and requires the parameter to be an
	 * Event subtype.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				method.setAccessible(true);
				handlers.add(new Object[] {listener, method});
			}
		}
	}

	public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(players.values()); }
	public ConsoleCommandSender getConsoleSender() { return console; }
	public PluginManager getPluginManager() { return this; }
	public CraftScheduler getScheduler() { return scheduler; }
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	public ScoreboardManager getScoreboardManager() { return CraftScoreboard::new; }

	/** Disables the plugins, and ends the process unless in tests. */
	public void shutdown() {
		if (stopped) return;
		stopped = true;
		for (JavaPlugin plugin : plugins) plugin.onDisable();
		scheduler.cancelAllTasks();
		out.println("Server stopped");
		if (exitOnShutdown) System.exit(0);
	}
}
