// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks on server ticks. */
public class BukkitScheduler {
	private long now;
	private final List<Task> tasks = new ArrayList<>();

	/** A task that runs at tick next, then every period ticks (once when period is 0). */
	private static class Task {
		final Runnable run;
		final long period;
		long next;

		Task(Runnable run, long next, long period) {
			this.run = run;
			this.next = next;
			this.period = period;
		}
	}

	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, now + Math.max(1, delay), period));
		return tasks.size();
	}

	void runLater(Runnable task, long delay) {
		scheduleSyncRepeatingTask(null, task, delay, 0);
	}

	public void tick() {
		now++;
		for (int i = 0; i < tasks.size(); i++) {
			Task t = tasks.get(i);
			if (t.next == now) {
				if (t.period > 0) {
					t.next += t.period;
				} else {
					tasks.remove(i--);
				}
				t.run.run();
			}
		}
	}
}
