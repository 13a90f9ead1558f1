// Stand-in for the Spigot 1.8.8 server: a stack of items.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaItem;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private ItemMeta meta;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }

	public ItemMeta getItemMeta() {
		ItemMeta copy = new CraftMetaItem();
		if (meta != null) {
			copy.setDisplayName(meta.getDisplayName());
			copy.spigot().setUnbreakable(meta.spigot().isUnbreakable());
		}
		return copy;
	}

	/**
	 * Stores the caller's meta object itself and always returns true; Spigot stores a copy and can
	 * return false.
	 */
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta;
		return true;
	}

	@Override
	public String toString() {
		return type + " x" + amount + (meta == null ? "" : " \"" + meta.getDisplayName() + "\"" + (meta.spigot().isUnbreakable() ? " unbreakable" : ""));
	}
}
