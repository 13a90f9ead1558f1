/*
 * Answers server-list pings: the slot count is always Data.maxPlayer and the MOTD follows
 * Main.state, so a listing shows whether the round is waiting, running or restarting.
 */
package de.Drabeza.onevsone.listener;

import de.Drabeza.onevsone.Data;
import de.Drabeza.onevsone.GameState;
import de.Drabeza.onevsone.Main;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerListPing implements Listener{
	@EventHandler
	public void onPing(ServerListPingEvent e){
		e.setMaxPlayers(Data.maxPlayer);
		if(Main.state == GameState.LOBBY){
			// The colour changes only when the lobby holds exactly maxPlayer players.
			if(Bukkit.getOnlinePlayers().size() == Data.maxPlayer){
				e.setMotd("§6Warte...");
			}else{
				e.setMotd("§aWarte...");
			}
		}else if(Main.state == GameState.WARMUP){
			e.setMotd("§cIngame");
		}else if(Main.state == GameState.INGAME){
			e.setMotd("§cIngame");
		}else if(Main.state == GameState.RESTARTING){
			e.setMotd("§4RESTARTING");
		}else{
			// Any other state, including null, is shown as restarting.
			e.setMotd("§4RESTARTING");
		}
	}
}
