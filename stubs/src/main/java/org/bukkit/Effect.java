// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit;

public enum Effect {
	ENDER_SIGNAL, STEP_SOUND, SMOKE, POTION_BREAK
}
