// Stand-in for the Spigot 1.8.8 server: a player's connection; it prints what his client shows.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class PlayerConnection {
	private final String name;
	/** The client's title times in ticks, until a TIMES packet changes them. */
	private String times = "10/70/20";

	public PlayerConnection(String name) { this.name = name; }

	public void sendPacket(Packet packet) {
		if (packet instanceof PacketPlayOutChat) {
			PacketPlayOutChat chat = (PacketPlayOutChat) packet;
			CraftServer.print("[" + name + "] " + (chat.type == 2 ? "actionbar: " : "") + chat.text);
		} else if (packet instanceof PacketPlayOutTitle) {
			PacketPlayOutTitle title = (PacketPlayOutTitle) packet;
			if (title.action == PacketPlayOutTitle.EnumTitleAction.TIMES) {
				times = title.fadeIn + "/" + title.stay + "/" + title.fadeOut;
			} else {
				CraftServer.print("[" + name + "] title (" + times + "): " + title.text);
			}
		}
	}
}
