// Stand-in for the Spigot 1.8.8 server: a player's 36 slots and 4 armour slots.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import java.util.Arrays;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class CraftInventoryPlayer implements PlayerInventory {
	public final ItemStack[] items = new ItemStack[36];
	/** boots, leggings, chestplate, helmet, as in Bukkit's armour order */
	public final ItemStack[] armor = new ItemStack[4];

	public ItemStack getItem(int index) { return items[index]; }
	public void setItem(int index, ItemStack item) { items[index] = item; }
	public void clear() { Arrays.fill(items, null); }

	public void setArmorContents(ItemStack[] armor) {
		for (int i = 0; i < 4; i++) this.armor[i] = armor != null && i < armor.length ? armor[i] : null;
	}

	public void setHelmet(ItemStack helmet) { armor[3] = helmet; }
	public void setChestplate(ItemStack chestplate) { armor[2] = chestplate; }
	public void setLeggings(ItemStack leggings) { armor[1] = leggings; }
	public void setBoots(ItemStack boots) { armor[0] = boots; }
}
