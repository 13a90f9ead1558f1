// Stand-in for the Spigot 1.8.8 server: a client asks for the server list entry.
package org.bukkit.event.server;

import org.bukkit.event.Event;

public class ServerListPingEvent extends Event {
	private String motd;
	private final int numPlayers;
	private int maxPlayers;

	public ServerListPingEvent(String motd, int numPlayers, int maxPlayers) {
		this.motd = motd;
		this.numPlayers = numPlayers;
		this.maxPlayers = maxPlayers;
	}

	public String getMotd() { return motd; }
	public void setMotd(String motd) { this.motd = motd; }
	public int getNumPlayers() { return numPlayers; }
	public int getMaxPlayers() { return maxPlayers; }
	public void setMaxPlayers(int maxPlayers) { this.maxPlayers = maxPlayers; }
}
