// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/** Hands the event to every handler that takes it, NORMAL before MONITOR, cancelled or not. */
	public void callEvent(Event event) {
		for (int priority = 0; priority < 2; priority++) {
			for (Listener l : listeners) {
				for (Method m : l.getClass().getMethods()) {
					EventHandler h = m.getAnnotation(EventHandler.class);
					if (h != null && h.priority().ordinal() == priority && m.getParameterCount() == 1
							&& m.getParameterTypes()[0].isInstance(event)) {
						try {
							m.invoke(l, event);
						} catch (InvocationTargetException | IllegalAccessException e) {
							Bukkit.getServer().out.println("Could not pass " + event.getClass().getSimpleName() + " to "
									+ m.getName() + ": " + (e.getCause() != null ? e.getCause() : e));
						}
					}
				}
			}
		}
	}
}
