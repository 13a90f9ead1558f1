package de.Drabeza.onevsone.listener;

import de.Drabeza.onevsone.GameState;
import de.Drabeza.onevsone.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * Blocks are placed and broken only during INGAME, where the kit's TNT and cobwebs are used. As in
 * Damage and Food, every other state cancels and INGAME un-cancels.
 */
public class Block_Listener implements Listener
{
	@EventHandler
	public void onPlace(BlockPlaceEvent e)
	{
		e.setCancelled(Main.state != GameState.INGAME);
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e)
	{
		e.setCancelled(Main.state != GameState.INGAME);
	}
}
