// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	/**
	 * Unlike Bukkit, the plugin is ignored and no task is returned.
	 */
	public void runTaskLater(JavaPlugin plugin, long delay) {
		Bukkit.getServer().getScheduler().runLater(this, delay);
	}
}
