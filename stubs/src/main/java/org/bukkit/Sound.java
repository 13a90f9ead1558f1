// Stand-in for the Spigot 1.8.8 server: sounds, only those the plugin uses.
package org.bukkit;

public enum Sound { NOTE_BASS_GUITAR, NOTE_PLING, ANVIL_LAND, LEVEL_UP }
