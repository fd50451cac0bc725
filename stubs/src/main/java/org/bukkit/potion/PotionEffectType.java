// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit.potion;

/**
 * An enum here; Bukkit's is a class.
 */
public enum PotionEffectType {
	SPEED, SLOW, NIGHT_VISION, BLINDNESS, INVISIBILITY, DAMAGE_RESISTANCE
}
