// Stand-in for the Spigot 1.8.8 server: a scoreboard; only scores that were set are shown.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class CraftScoreboard implements Scoreboard {
	private final Map<String, CraftObjective> objectives = new HashMap<>();

	public Objective getObjective(String name) { return objectives.get(name); }

	/**
	 * The criteria argument is ignored and the name is not checked for null or length here, unlike
	 * Bukkit, which rejects a name longer than 16 characters.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		CraftObjective objective = new CraftObjective();
		objectives.put(name, objective);
		return objective;
	}

	/** The sidebar's title, then its entries, highest score first; empty when nothing is on the sidebar. */
	public List<String> sidebar() {
		List<String> lines = new ArrayList<>();
		for (CraftObjective objective : objectives.values()) {
			if (objective.slot != DisplaySlot.SIDEBAR) continue;
			lines.add(objective.displayName);
			objective.scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> lines.add(e.getKey()));
		}
		return lines;
	}

	private static class CraftObjective implements Objective {
		private String displayName;
		private DisplaySlot slot;
		private final Map<String, Integer> scores = new LinkedHashMap<>();

		public void setDisplayName(String displayName) { this.displayName = displayName; }
		public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }
		public Score getScore(String entry) { return score -> scores.put(entry, score); }
	}
}
