// Stand-in for the Spigot 1.8.8 server: a player logs in, before he joins.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerLoginEvent extends PlayerEvent {
	private Result result = Result.ALLOWED;
	private String message = "";

	public PlayerLoginEvent(Player player) { super(player); }

	public Result getResult() { return result; }
	public String getKickMessage() { return message; }

	public void allow() {
		result = Result.ALLOWED;
		message = "";
	}

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}

	public enum Result { ALLOWED, KICK_OTHER }
}
