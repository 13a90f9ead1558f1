package de.Drabeza.onevsone.listener;

import de.Drabeza.onevsone.GameState;
import de.Drabeza.onevsone.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * During WARMUP the alive players stay on their spawns until "Go"; looking around is left alone.
 */
public class Move implements Listener
{
	@EventHandler
	public void onMove(PlayerMoveEvent e)
	{
		if(Main.state == GameState.WARMUP && Main.alive.contains(e.getPlayer()))
		{
			if(e.getFrom().getX() != e.getTo().getX() || e.getFrom().getZ() != e.getTo().getZ())
			{
				e.setCancelled(true);
			}
		}
	}
}
