// Stand-in for the Spigot 1.8.8 server: an event that the server fires to the listeners.
package org.bukkit.event;

public abstract class Event {
}
