// Stand-in for the Spigot 1.8.8 server: where an objective is shown, only the slot the plugin uses.
package org.bukkit.scoreboard;

public enum DisplaySlot { SIDEBAR }
