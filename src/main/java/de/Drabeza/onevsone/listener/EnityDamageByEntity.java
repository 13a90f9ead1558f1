/*
 * Records recent combat between two players in Main.pvp for Death to use. On each uncancelled
 * player-on-player hit, both directions are stored, and a delayed task removes them 200 ticks
 * later. log keeps each player's pending task id, so a repeated hit cancels the old timer and
 * starts a new one.
 */
package de.Drabeza.onevsone.listener;

import de.Drabeza.onevsone.Main;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class EnityDamageByEntity implements Listener
{
	/**
	 * Maps a player name to the id of their latest expiry task; this class overwrites entries but
	 * never removes them.
	 */
	private HashMap<String, Integer> log = new HashMap<String, Integer>();
	private int task;
	
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent e)
	{
		if(e.getEntity() instanceof Player && e.getDamager() instanceof Player)
		{
			Player p = (Player) e.getEntity();
			Player d = (Player) e.getDamager();
			if(e.isCancelled())
				return;
			if(log.get(d.getName()) == null && log.get(p.getName()) == null)
			{
				Main.pvp.put(p, d);
				Main.pvp.put(d, p);
				task = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable()
				{

					@Override
					public void run()
					{
						// The equality check stops this older timer from erasing a newer pairing
						// with a third player.
						if(Main.pvp.get(p) != null && Main.pvp.get(p).equals(d))
						{
							Main.pvp.remove(p);
						}
						if(Main.pvp.get(d) != null && Main.pvp.get(d).equals(p))
						Main.pvp.remove(d);
					}
				}, 200L);
				log.put(p.getName(), task);
				log.put(d.getName(), task);
			}else
			{
				Bukkit.getScheduler().cancelTask(log.get(p.getName()));
				Bukkit.getScheduler().cancelTask(log.get(d.getName()));
				Main.pvp.put(p, d);
				Main.pvp.put(d, p);
				task = Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Main.getInstance(), new Runnable()
				{

					@Override
					public void run()
					{
						if(Main.pvp.get(p) != null && Main.pvp.get(p).equals(d))
						{
							Main.pvp.remove(p);
						}
						if(Main.pvp.get(d) != null && Main.pvp.get(d).equals(p))
						Main.pvp.remove(d);
					}
				}, 200L);
				log.put(p.getName(), task);
				log.put(d.getName(), task);
			}
			
		}
	}
}
