// Stand-in for the Spigot 1.8.8 server: materials, only those the plugin uses.
package org.bukkit;

public enum Material { NETHER_STAR, IRON_SWORD, TNT, WEB, FISHING_ROD, BOW, ARROW, COOKED_BEEF, IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS }
