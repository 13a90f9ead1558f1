/*
 * Runs the plugin end to end: each test starts CraftServer in its temp folder, feeds it console
 * lines such as join, move, cmd, tick, hit and show through run, and checks the text it prints.
 * Time passes only through tick lines, at 20 per second, so each countdown is reached by exact
 * tick counts. The helpers build on each other: setUp writes the lobby and spawns and leaves
 * nobody online, warmup brings two players into WARMUP, and ingame carries on into INGAME. restart
 * and boot begin a new server on the same folder.
 */
package de.Drabeza.onevsone;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Drabeza.onevsone.methoden.Countdown;
import de.Drabeza.onevsone.methoden.Game;
import de.Drabeza.onevsone.methoden.PlayerStatus;
import de.Drabeza.onevsone.methoden.Scoreboard;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the stand-in server in a fresh folder, with the plugin as a jar in plugins/,
 * and drives it as its console does.
 */
class RoundTest
{
	/**
	 * JUnit gives each test its own empty folder, so the jar and locations.yml never carry over
	 * between tests, while a restart within one test keeps them.
	 */
	@TempDir
	Path dir;
	CraftServer server;
	ByteArrayOutputStream buffer;
	
	@BeforeEach
	void start() throws IOException
	{
		// Packs the compiled main classes into the plugin jar, so target/classes must be built
		// before the tests run.
		Path classes = Paths.get("target/classes");
		Files.createDirectories(dir.resolve("plugins"));
		// The try block closes the jar and finishes the zip before boot lets the server load it.
		try(JarOutputStream jar = new JarOutputStream(Files.newOutputStream(dir.resolve("plugins/1vs1.jar"))); Stream<Path> files = Files.walk(classes))
		{
			for(Iterator<Path> it = files.filter(Files::isRegularFile).iterator(); it.hasNext();)
			{
				Path file = it.next();
				// Jar entry names need forward slashes, so Windows separators are replaced.
				jar.putNextEntry(new JarEntry(classes.relativize(file).toString().replace('\\', '/')));
				Files.copy(file, jar);
			}
		}
		boot();
	}
	
	/** A new server on the same folder, as after a restart; the round starts empty. */
	void boot() throws UnsupportedEncodingException
	{
		// These statics keep their values from one server to the next, so they are reset here;
		// otherwise players of the last round would still count.
		Main.alive.clear();
		Main.spectator.clear();
		Main.pvp.clear();
		Countdown.lobbyCount = 0;
		buffer = new ByteArrayOutputStream();
		// out() decodes the buffer as UTF-8, so the output is written as UTF-8 too, since the
		// messages carry § and arrows; autoflush puts each line in the buffer at once.
		server = new CraftServer(dir.toFile(), new PrintStream(buffer, true, "UTF-8"), false);
		server.start();
	}
	
	void restart() throws UnsupportedEncodingException
	{
		// The running server is shut down first; tests whose round ended with the server stopping
		// itself call boot directly.
		server.shutdown();
		boot();
	}
	
	/** What the server printed since the last call. */
	String out() throws UnsupportedEncodingException
	{
		String s = buffer.toString("UTF-8");
		// Resetting means each call, and so each run, returns only what came after the one before.
		buffer.reset();
		return s;
	}
	
	String run(String... lines) throws UnsupportedEncodingException
	{
		for(String line : lines)
		{
			server.run(line);
		}
		return out();
	}
	
	Player player(String name)
	{
		for(Player p : Bukkit.getOnlinePlayers())
		{
			if(p.getName().equals(name))
				return p;
		}
		return null;
	}
	
	/** Alice (admin, vip) sets the lobby at 0 64 0 and the spawns at 10 64 10 and 20 64 20. */
	void setUp() throws UnsupportedEncodingException
	{
		// Alice quits at the end, so tests begin with nobody online while locations.yml keeps the
		// lobby and both spawns.
		run("join Alice server.admin server.vip", "cmd Alice setlobby", "move Alice 10 64 10", "cmd Alice addspawn", "move Alice 20 64 20", "cmd Alice addspawn", "quit Alice");
	}
	
	/** Alice and Bob join, /start cuts the lobby countdown to 5, and the warmup starts. */
	String warmup() throws UnsupportedEncodingException
	{
		// 102 ticks are the 5 seconds at 20 ticks each, plus 2.
		String s = run("join Alice server.admin server.vip", "join Bob", "cmd Alice start", "tick 102");
		assertEquals(GameState.WARMUP, Main.state);
		return s;
	}
	
	String ingame() throws UnsupportedEncodingException
	{
		// 204 ticks cover the 10-second warmup countdown, 200 ticks, plus 4.
		String s = warmup() + run("tick 204");
		assertEquals(GameState.INGAME, Main.state);
		return s;
	}
	
	@Test
	void startRegistersCommandsAndListenersAndStopDisables() throws IOException
	{
		assertTrue(out().contains("§e1vs1 §8│ §aDas Plugin wurde aktiviert"));
		assertTrue(run("cmd console 1vs1").contains("[console] §cDu musst ein Spieler sein!"));
		// The join message counts Alice as 1 of 2 players.
		assertTrue(run("join Alice").contains("§eAlice §7hat das Spiel betreten! §b(§61§7/§62§b)"));
		assertTrue(run("stop").contains("§e1vs1 §8│ §4Das Plugin wurde deaktiviert"));
	}
	
	@Test
	void setlobbyKeepsTheLobbyAndCommandsRefuseAlike() throws IOException
	{
		String s = run("join Alice server.admin server.vip", "move Alice 5 64 7", "cmd Alice setlobby");
		assertTrue(s.contains("[Alice] §e1vs1 §8│ §7§aDu hast den Spawn erfolgreich gesetzt"));
		// No usage line is printed, because PluginCommand prints one only when the executor
		// returns false.
		assertFalse(s.contains("] /setlobby"));
		restart();
		// After the restart the lobby is read back from locations.yml, so Bob joins at 5 64 7.
		assertTrue(run("join Bob", "show Bob").contains("Bob at world 5.0 64.0 7.0"));
		for(String cmd : new String[] {"setlobby", "addspawn", "start"})
		{
			assertTrue(run("cmd console " + cmd).contains("[console] §cDu musst ein Spieler sein!"));
			assertTrue(run("cmd Bob " + cmd).contains("[Bob] §e1vs1 §8│ §7§cDir fehlt die Berechtigung für diesen Befehl!"));
			// Alice quits again in each pass, since a third player would be kicked while two are
			// online; the trailing newline checks that the usage ends at the bare command.
			assertTrue(run("join Alice server.admin server.vip", "cmd Alice " + cmd + " x", "quit Alice").contains("[Alice] §e1vs1 §8│ §7§cRichtige Ausführung: §7/" + cmd + "\n"));
		}
	}
	
	@Test
	void addspawnNumbersAndKeepsSpawns() throws IOException
	{
		String s = run("join Alice server.admin", "cmd Alice addspawn", "cmd Alice addspawn");
		assertTrue(s.contains("§aDu hast den Spawn §e1 §aerfolgreich gesetzt"));
		assertTrue(s.contains("§aDu hast den Spawn §e2 §aerfolgreich gesetzt"));
		assertFalse(s.contains("] /addspawn"));
		restart();
		// Spawns survive the restart, so the next one is number 3.
		assertTrue(run("join Alice server.admin", "cmd Alice addspawn").contains("§aDu hast den Spawn §e3 §aerfolgreich gesetzt"));
	}
	
	@Test
	void startCutsTheLobbyCountdown() throws IOException
	{
		assertTrue(run("join Alice server.vip", "cmd Alice start").contains("§cNicht genug Spieler!"));
		// Bob's join starts the 60-second countdown; 22 ticks later /start cuts it to 5, and the
		// action bar shows that within 20 ticks.
		String s = run("join Bob", "tick 22", "cmd Alice start", "tick 20");
		assertTrue(s.contains("[Alice] §e1vs1 §8│ §7§aDas Spiel wurde gestartet!\n"));
		assertTrue(s.contains("[Bob] actionbar: §e1vs1 §8│ §7§7Spiel startet in §e5 §7Sekunden!"));
		assertTrue(run("cmd Alice start").contains("§cDas §6Spiel §cstartet bereits!"));
	}
	
	@Test
	void infoShowsCommandsOnlyToAdmins() throws IOException
	{
		String s = run("join Alice server.admin", "join Bob", "cmd Alice 1vs1", "cmd Bob 1vs1");
		assertTrue(s.contains("[Alice] §9/addspawn §8│ §eFüge einen Spawn hinzu"));
		assertTrue(s.contains("[Bob] §7Version: §e0.1 beta"));
		// Without server.admin, Bob gets the version but no command list.
		assertFalse(s.contains("[Bob] §9/addspawn"));
		assertFalse(s.contains("] /1vs1"));
	}
	
	@Test
	void lobbyJoinAndLogin() throws IOException
	{
		// A join before any lobby is set reports error code 01.
		assertTrue(run("join Bob").contains("[Bob] §e1vs1 §8│ §7§cWende dich an einen §4Admin§c! §4Fehlercode: 01"));
		assertTrue(run("join Alice server.admin").contains("[Alice] §e1vs1 §8│ §7§7Setze die Lobby mit §e/setlobby"));
		// Bob quits hurt and hungry and rejoins at the new lobby 3 64 3, with full health and food
		// and the leave item in slot 8.
		String s = run("move Alice 3 64 3", "cmd Alice setlobby", "damage Bob 5", "hunger Bob 3", "quit Bob", "join Bob", "show Bob");
		assertTrue(s.contains("Bob at world 3.0 64.0 3.0, SURVIVAL, health 20.0/20.0, food 20, level 0"));
		assertTrue(s.contains("Bob slot 8: NETHER_STAR x1 \"§c➲ §7Verlassen §8│ §7Rechtsklick\" unbreakable"));
		// The rejoin doesn't add Bob twice, so alive holds Alice and Bob once each.
		assertEquals(2, Main.alive.size());
		// A third player is kicked, so the number online stays at 2.
		assertTrue(run("join Carl").contains("[Carl] kick: §cDer Server ist Voll!"));
		assertEquals(2, Bukkit.getOnlinePlayers().size());
	}
	
	@Test
	void lobbyCountdownCountsStopsAndStartsTheGame() throws IOException
	{
		String s = run("join Alice", "join Bob", "tick 2", "show Bob");
		// After 2 ticks Bob's level shows the 60 seconds left and his exp bar is full.
		assertTrue(s.contains("[Alice] actionbar: §e1vs1 §8│ §7§7Spiel startet in §e60 §7Sekunden!"));
		assertTrue(s.contains("Bob at world 0.0 64.0 0.0, SURVIVAL, health 20.0/20.0, food 20, level 60, exp 1.0"));
		// Bob's quit aborts the countdown within 20 ticks and resets level and exp to 0.
		s = run("quit Bob", "tick 20", "show Alice");
		assertTrue(s.contains("§cDer Countdown wurde wegen zuwenig Spielern abgebrochen!"));
		assertTrue(s.contains("level 0, exp 0.0"));
		assertFalse(run("tick 100").contains("Spiel startet"));
		// The rejoin starts the countdown again; 1182 ticks fall short of the 1200 for 60 seconds
		// and 20 more cross it, so WARMUP begins even though no spawns are set.
		run("join Bob", "tick 1182");
		assertEquals(GameState.LOBBY, Main.state);
		assertTrue(run("tick 20").contains("Die §6Spawns §cwurden noch nicht gesetzt! §4Fehlercode: 01"));
		assertEquals(GameState.WARMUP, Main.state);
	}
	
	@Test
	void gameStartNeedsTwoSpawnsAndPutsEachOnOne() throws IOException
	{
		String s = run("join Alice server.admin server.vip", "move Alice 20 64 20", "join Bob server.admin", "cmd Alice start", "tick 102");
		assertTrue(s.contains("[Bob] §e1vs1 §8│ §7§cDie §6Spawns §cwurden noch nicht gesetzt!"));
		// Alice's spawn at 20 64 20 becomes number 1, and one spawn is reported as not fully set.
		run("cmd Alice addspawn");
		Game.startGame();
		assertTrue(out().contains("[Bob] §e1vs1 §8│ §7§cDie §6Spawns §cwurden noch nicht vollständig gesetzt!"));
		// Bob's spawn at his own position becomes number 2, and Alice drops her slot-8 item before
		// the game starts.
		run("cmd Bob addspawn", "drop Alice 8");
		Game.startGame();
		s = run("show Alice", "show Bob", "entities");
		// Each player stands on one spawn, 0.4 above its stored height of 64, and both get the
		// same unbreakable kit.
		assertTrue(s.contains(" at world 0.0 64.4 0.0, SURVIVAL"));
		assertTrue(s.contains(" at world 20.0 64.4 20.0, SURVIVAL"));
		for(String name : new String[] {"Alice", "Bob"})
		{
			assertTrue(s.contains(name + " slot 0: IRON_SWORD x1 \"§eSchwert\" unbreakable"));
			assertTrue(s.contains(name + " slot 8: WEB x16 \"§eSpinnennetz\" unbreakable"));
			assertTrue(s.contains(name + " helmet: IRON_HELMET x1 \"§eHelm\" unbreakable"));
			assertTrue(s.contains(name + " boots: IRON_BOOTS x1 \"§eSchuhe\" unbreakable"));
		}
		// No dropped item may be left in the world.
		assertFalse(s.contains("item "));
	}
	
	@Test
	void warmupCountsDownAndHoldsPlayersOnTheirSpawns() throws IOException
	{
		setUp();
		warmup();
		String s = run("show Alice", "move Alice 30 64 30", "show Alice", "tick 204");
		// This is the text of Alice's first position; finding it twice shows that the move to 30
		// 64 30 was cancelled in WARMUP.
		String at = s.substring(s.indexOf("Alice at "), s.indexOf(", SURVIVAL"));
		assertTrue(s.indexOf(at) != s.lastIndexOf(at));
		// Countdown titles come with times 1/30/1 and Go with 1/100/1, as the TIMES packets set
		// them.
		assertTrue(s.contains("[Bob] title (1/30/1): §910"));
		assertTrue(s.contains("[Bob] title (1/30/1): §a1"));
		assertTrue(s.contains("[Bob] title (1/100/1): §2Go"));
		assertEquals(GameState.INGAME, Main.state);
		assertTrue(run("move Alice 30 64 30", "show Alice").contains("Alice at world 30.0 64.0 30.0"));
	}
	
	@Test
	void ingameTimerEndsWithoutWinnerAndRestarts() throws IOException
	{
		setUp();
		ingame();
		// The round lasts 5 minutes; after 3500 ticks, or 175 seconds, 125 seconds remain, shown
		// as 02:05, and 2500 more ticks reach the full 6000, so the round ends without a winner.
		assertTrue(run("show Bob").contains("Bob sidebar:  §f05:00"));
		assertTrue(run("tick 3500", "show Bob").contains("Bob sidebar:  §f02:05"));
		String s = run("tick 2500", "show Alice", "show Bob");
		assertTrue(s.contains("[Alice] actionbar: §e1vs1 §8│ §7§cDas Spiel endet in §e1 §cSekunde!"));
		assertTrue(s.contains("[Alice]   §2➜ §cKeiner hat gewonnen!"));
		assertTrue(s.contains("Alice at world 0.0 64.0 0.0"));
		assertTrue(s.contains("Bob at world 0.0 64.0 0.0"));
		assertEquals(GameState.RESTARTING, Main.state);
		// The 15-second restart countdown is 300 ticks, so 322 ticks reach the stop, and the
		// restart message is sent more than once before it.
		s = run("tick 322");
		String restart = "[Bob] actionbar: §e1vs1 §8│ §7§cDer Server wird neu gestartet!";
		assertTrue(s.indexOf(restart) < s.lastIndexOf(restart));
		assertTrue(s.endsWith("Server stopped\n"));
	}
	
	@Test
	void damageHungerAndBuildingOnlyIngame() throws IOException
	{
		setUp();
		String[] act = {"damage Bob 5", "hunger Bob 3", "place Bob TNT 1 2 3", "show Bob"};
		String s = run("join Alice", "join Bob") + run(act);
		// Outside INGAME, placing, damage and hunger are all cancelled.
		assertTrue(s.contains("block 1 2 3: empty"));
		assertTrue(s.contains("health 20.0/20.0, food 20"));
		run("quit Alice", "quit Bob");
		ingame();
		s = run(act);
		// In INGAME they go through: 20 - 5 leaves 15 health, and food becomes 3.
		assertTrue(s.contains("block 1 2 3: TNT"));
		assertTrue(s.contains("health 15.0/20.0, food 3"));
		assertTrue(run("break Bob 1 2 3").contains("block 1 2 3: empty"));
	}
	
	@Test
	void killsAreCreditedToTheLastAttackerWithin200Ticks() throws IOException
	{
		setUp();
		ingame();
		// In the last 15 seconds, so a timer still running would end the round a second time.
		run("tick 5800");
		// Bob's hit leaves Alice 17 health, shown as 9 hearts, and Alice's hit of 25 kills Bob;
		// the kill alone must end the round, with no timer end and a single stop.
		String s = run("hit Bob Alice 3", "hit Alice Bob 25", "tick 400");
		assertTrue(s.contains("§eBob §7wurde von §eAlice §8[§e9§4❤§8] §7getötet!"));
		assertTrue(s.contains("[Bob]   §2➜ §eSieger: §7Alice"));
		assertFalse(s.contains("Das Spiel endet"));
		assertFalse(s.contains("Keiner hat gewonnen"));
		assertEquals(s.indexOf("Server stopped"), s.lastIndexOf("Server stopped"));
		// The round stopped the server, so boot starts a new one without a shutdown.
		boot();
		ingame();
		// The second hit at 150 ticks renews the 200-tick window, so Bob's death 100 ticks later
		// is credited to Alice, although 250 ticks have passed since the first hit.
		assertTrue(run("hit Alice Bob 5", "tick 150", "hit Alice Bob 5", "tick 100", "damage Bob 20").contains("§eBob §7wurde von §eAlice"));
		boot();
		ingame();
		// 201 ticks after the only hit, the death has no killer; the 400 ticks then carry the
		// total to 6201, past 6000, and the timer must not end the finished round again.
		s = run("tick 5600", "hit Alice Bob 5", "tick 201", "damage Bob 20", "tick 400");
		assertTrue(s.contains("§eBob §7ist gestorben."));
		assertFalse(s.contains("Keiner hat gewonnen"));
	}
	
	@Test
	void quitEndsTheRoundOutsideTheLobby() throws IOException
	{
		setUp();
		assertTrue(run("join Alice", "join Bob", "quit Bob").contains("[Alice] §e1vs1 §8│ §7§eBob §7hat das Spiel verlassen!"));
		run("quit Alice");
		warmup();
		// A quit in WARMUP counts as a death and makes the other player the winner; the server
		// stops 322 ticks later.
		String s = run("quit Bob");
		assertTrue(s.contains("[Alice] §e1vs1 §8│ §7§eBob §7ist gestorben."));
		assertTrue(s.contains("[Alice]   §2➜ §eSieger: §7Alice"));
		assertTrue(run("tick 322").contains("Server stopped"));
		boot();
		ingame();
		// The same happens in INGAME, and 2 ticks later the 15-second restart countdown is
		// announced.
		s = run("quit Alice", "tick 2");
		assertTrue(s.contains("[Bob]   §2➜ §eSieger: §7Bob"));
		assertTrue(s.contains("§cDer Server startet in §e15 §cSekunden §cneu!"));
	}
	
	@Test
	void lateJoinerSpectatesBesideAnAlivePlayer() throws IOException
	{
		setUp();
		ingame();
		String s = run("move Alice 12 64 12", "move Bob 22 64 22", "join Carl", "show Carl");
		assertTrue(s.contains("[Carl] §e1vs1 §8│ §7§7Du befindest dich im Zuschauermodus!"));
		// The test accepts either alive player's spot for Carl, in spectator mode.
		assertTrue(s.contains("Carl at world 12.0 64.0 12.0, SPECTATOR") || s.contains("Carl at world 22.0 64.0 22.0, SPECTATOR"));
		assertTrue(Main.spectator.contains(player("Carl")));
	}
	
	@Test
	void serverListShowsTheState() throws IOException
	{
		setUp();
		// The MOTD is green at 1 of 2 players and gold at 2 of 2.
		assertTrue(run("join Alice", "ping").contains("motd: §aWarte... 1/2"));
		assertTrue(run("join Bob", "ping").contains("motd: §6Warte... 2/2"));
		run("quit Alice", "quit Bob");
		warmup();
		// WARMUP and INGAME both show Ingame, and a quit in INGAME turns it to RESTARTING.
		assertTrue(run("ping").contains("motd: §cIngame 2/2"));
		assertTrue(run("tick 204", "ping").contains("motd: §cIngame 2/2"));
		assertTrue(run("quit Bob", "ping").contains("motd: §4RESTARTING 1/2"));
	}
	
	@Test
	void healthIsShownAsTheNextHalfHeart() throws IOException
	{
		run("join Alice");
		Player p = player("Alice");
		// The expected strings follow (floor(health) + 1) / 2, capped at 10: 18 gives 9.5, 12.8
		// gives 6.5 and 0 gives 0.5.
		double[] health = {20, 19, 18.9, 18, 13, 12.8, 1, 0.9, 0};
		String[] hearts = {"10", "10", "9.5", "9.5", "7", "6.5", "1", "0.5", "0.5"};
		for(int i = 0; i < health.length; i++)
		{
			p.setHealth(health[i]);
			assertEquals(hearts[i], PlayerStatus.getHealth(p), "health " + health[i]);
		}
	}
	
	@Test
	void sidebarLinesInEachState() throws IOException
	{
		run("join Alice");
		Player p = player("Alice");
		String[][] sidebars = {
			{"§c§lWarte auf", "§2§l➜ §fgenug Spieler...", "§a", "§a§lSpieler", "§2§l► §f1/2"},
			{"§3§lStartet in", " §f00:07", "§a", "§a§lVerbleibende Spieler", "§2§l► §f1/2"},
			{"§3§lEndet in", " §f01:00", "§a", "§a§lVerbleibende Spieler", "§2§l► §f1/2"},
			{"§a", "§c§lRestart in", " §f00:07", "§b"}};
		// Counts of 7 and 60 seconds show as 00:07 and 01:00.
		Countdown.warmupCount = Countdown.restartCount = 7;
		Countdown.ingameCount = 60;
		for(int i = 0; i < sidebars.length; i++)
		{
			// Row i is checked against the i-th GameState in declaration order, so the rows follow
			// that order.
			Main.state = GameState.values()[i];
			Scoreboard.updateScoreboard(p);
			// The regex drops each line that doesn't start with "Alice sidebar", which leaves the
			// title line and the rows.
			assertEquals("Alice sidebar:      §9§l1vs1    \nAlice sidebar: " + String.join("\nAlice sidebar: ", sidebars[i]) + "\n", run("show Alice").replaceAll("(?m)^(?!Alice sidebar).*\n", ""));
		}
	}
}
