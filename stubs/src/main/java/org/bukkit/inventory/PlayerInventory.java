// Stand-in for the Spigot 1.8.8 server: a player's inventory; calls on its super type sit here.
package org.bukkit.inventory;

public interface PlayerInventory {
	ItemStack getItem(int index);
	void setItem(int index, ItemStack item);
	void clear();
	void setArmorContents(ItemStack[] items);
	void setHelmet(ItemStack helmet);
	void setChestplate(ItemStack chestplate);
	void setLeggings(ItemStack leggings);
	void setBoots(ItemStack boots);
}
