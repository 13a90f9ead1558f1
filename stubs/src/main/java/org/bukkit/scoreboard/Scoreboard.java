// Stand-in for the Spigot 1.8.8 server: a scoreboard.
package org.bukkit.scoreboard;

public interface Scoreboard {
	Objective getObjective(String name);
	Objective registerNewObjective(String name, String criteria);
}
