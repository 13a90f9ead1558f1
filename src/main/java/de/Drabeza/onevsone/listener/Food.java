/*
 * Freezes hunger outside INGAME by cancelling food level changes, and lets them through during
 * INGAME by uncancelling them.
 */
package de.Drabeza.onevsone.listener;

import de.Drabeza.onevsone.GameState;
import de.Drabeza.onevsone.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class Food implements Listener
{
	@EventHandler
	public void onFood(FoodLevelChangeEvent e)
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
