// Stand-in for the Spigot 1.8.8 server: a plugin.
package org.bukkit.plugin;

public interface Plugin {
}
