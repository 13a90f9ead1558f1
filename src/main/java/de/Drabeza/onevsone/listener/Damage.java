/*
 * Cancels all entity damage outside INGAME and explicitly uncancels it during INGAME, overriding a
 * cancel set by handlers that ran earlier.
 */
package de.Drabeza.onevsone.listener;

import de.Drabeza.onevsone.GameState;
import de.Drabeza.onevsone.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class Damage implements Listener
{
	@EventHandler
	public void onDamage(EntityDamageEvent e)
	{
		if(Main.state != GameState.INGAME)
		{
			e.setCancelled(true);
		}else
		{
			e.setCancelled(false);
		}
	}
}
