/*
 * Shows a title by sending two packets straight over the player's connection: first the fade and
 * stay times, then the text.
 */
package de.Drabeza.onevsone.methoden;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle.EnumTitleAction;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class titleapi {
	/**
	 * The times are in ticks and are sent before the title itself.
	 */
	public static void sendTitle(Player p, int fadeIn, int stay, int fadeOut, String title){
		// The cast only works on CraftBukkit's player class.
		PlayerConnection connection = ((CraftPlayer) p).getHandle().playerConnection;
		// The TIMES packet carries no text; the client keeps these times for the TITLE packet
		// after it.
		connection.sendPacket(new PacketPlayOutTitle(EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut));
		connection.sendPacket(new PacketPlayOutTitle(EnumTitleAction.TITLE, new ChatComponentText(title), fadeIn, stay, fadeOut));
	}
}
