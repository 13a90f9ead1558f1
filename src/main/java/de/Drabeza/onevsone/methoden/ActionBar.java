package de.Drabeza.onevsone.methoden;

import de.Drabeza.onevsone.Main;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Spigot 1.8.8 has no API for the action bar, so a chat packet of type 2 is sent.
 */
public class ActionBar {
	public static void sendActionBar(Player p, String msg){
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(new ChatComponentText(msg), (byte) 2));
	}
	
	/**
	 * The client hides the action bar after a few seconds, so the message is sent again every 20
	 * ticks until time ticks have passed.
	 */
	public static void sendActionBarTime(Player p, String msg, int time){
		sendActionBar(p, msg);
		for(int tick = 20; tick < time; tick += 20){
			Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable() {
				@Override
				public void run() {
					sendActionBar(p, msg);
				}
			}, tick);
		}
	}
}
