/*
 * In LOBBY, refuses a login once alive holds maxPlayer players and allows the rest. In other
 * states it leaves the result untouched, and Join then turns the newcomer into a spectator.
 */
package de.Drabeza.onevsone.listener;

import de.Drabeza.onevsone.Data;
import de.Drabeza.onevsone.GameState;
import de.Drabeza.onevsone.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class Login implements Listener
{
	@EventHandler
	public void onLogin(PlayerLoginEvent e)
	{
		if(Main.state == GameState.LOBBY)
		{
			if(Main.alive.size() >= Data.maxPlayer)
			{
				e.disallow(PlayerLoginEvent.Result.KICK_OTHER, "§cDer Server ist Voll!");
			}else
			{
				e.allow();
			}
		}
	}
}
