// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks on server ticks. */
public class BukkitScheduler {
	private long now;
	private final List<long[]> times = new ArrayList<>();
	private final List<Runnable> tasks = new ArrayList<>();

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		times.add(new long[] { now + Math.max(1, delay), period });
		tasks.add(task);
		return tasks.size();
	}

	void runLater(Runnable task, long delay) {
		scheduleSyncRepeatingTask(null, task, delay, 0);
	}

	public void tick() {
		now++;
		for (int i = 0; i < tasks.size(); i++) {
			long[] t = times.get(i);
			if (t[0] == now) {
				Runnable task = tasks.get(i);
				if (t[1] > 0) {
					t[0] += t[1];
				} else {
					times.remove(i);
					tasks.remove(i--);
				}
				task.run();
			}
		}
	}
}
