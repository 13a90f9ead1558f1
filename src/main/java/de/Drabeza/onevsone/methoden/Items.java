/*
 * Builds an ItemStack of the given material and amount, with a display name, and sets Spigot's
 * unbreakable flag on its meta.
 */
package de.Drabeza.onevsone.methoden;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Items {
	public static ItemStack createItem(Material material, String name, boolean unbreakable, int amount){
		ItemStack item = new ItemStack(material, amount);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		meta.spigot().setUnbreakable(unbreakable);
		item.setItemMeta(meta);
		return item;
	}
}
