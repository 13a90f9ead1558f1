// Stand-in for the Spigot 1.8.8 server: the meta that ItemStack keeps.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.inventory.meta.ItemMeta;

public class CraftMetaItem implements ItemMeta {
	private String name;
	private final Spigot spigot = new Spigot();

	public String getDisplayName() { return name; }
	public void setDisplayName(String name) { this.name = name; }
	public Spigot spigot() { return spigot; }
}
