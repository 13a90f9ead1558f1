// Stand-in for the Spigot 1.8.8 server: a kind of potion effect.
package org.bukkit.potion;

public abstract class PotionEffectType {
}
