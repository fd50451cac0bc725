// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** Something in the world with a place, health and potion effects. */
public class Entity {
	protected Location location;
	protected double health = 20;
	private final EntityType type;
	private final String name;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

	public Entity(EntityType type, String name, Location location) {
		this.type = type;
		this.name = name;
		this.location = location.clone();
		location.getWorld().entities.add(this);
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return location.clone();
	}

	public EntityType getType() {
		return type;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		// The upper bound is fixed at 20 here, while Bukkit checks the entity's maximum health.
		if (health < 0 || health > 20) {
			throw new IllegalArgumentException("Health must be between 0 and 20, not " + health);
		}
		this.health = health;
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	/** One server tick: each effect runs one tick shorter, and ends at 0. */
	public void tickEffects() {
		for (PotionEffect e : getActivePotionEffects()) {
			if (e.getDuration() <= 1) {
				effects.remove(e.getType());
			} else {
				effects.put(e.getType(), new PotionEffect(e.getType(), e.getDuration() - 1, e.getAmplifier()));
			}
		}
	}

	@Override
	public String toString() {
		return name + " " + type + " at " + location + " health " + Location.num(health) + " effects " + effects.values();
	}
}
