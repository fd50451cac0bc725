// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit.event;

/** Handlers run in this order. */
public enum EventPriority {
	/**
	 * Only two of Bukkit's six priorities exist here.
	 */
	NORMAL, MONITOR
}
