// Stand-in for the Spigot 1.8.8 server: the server's side of a player.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
	public PlayerConnection playerConnection;

	public EntityPlayer(PlayerConnection playerConnection) { this.playerConnection = playerConnection; }
}
