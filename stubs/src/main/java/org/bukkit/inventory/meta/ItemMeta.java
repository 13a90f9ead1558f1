// Stand-in for the Spigot 1.8.8 server: the name and flags of an item.
package org.bukkit.inventory.meta;

public interface ItemMeta {
	String getDisplayName();
	void setDisplayName(String name);
	Spigot spigot();

	class Spigot {
		private boolean unbreakable;

		public void setUnbreakable(boolean unbreakable) { this.unbreakable = unbreakable; }
		public boolean isUnbreakable() { return unbreakable; }
	}
}
