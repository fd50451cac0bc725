// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit.entity;

import org.bukkit.Location;

public class Creature extends Entity {
	public Creature(EntityType type, String name, Location location) {
		super(type, name, location);
	}

	public void damage(double amount) {
		health = Math.max(0, health - amount);
	}
}
