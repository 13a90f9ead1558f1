// Stand-in for the Spigot 1.8.8 server: game modes, only those the plugin uses.
package org.bukkit;

public enum GameMode { SURVIVAL, SPECTATOR }
