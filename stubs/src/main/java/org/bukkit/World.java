// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;

/** A flat world: GRASS below y 64, AIR from y 64 up, until a block is set. */
public class World {
	public final List<Entity> entities = new ArrayList<>();
	private final Map<String, Material> types = new HashMap<>();
	private final Map<String, Byte> data = new HashMap<>();

	public Block getBlockAt(Location l) {
		return getBlockAt((int) Math.floor(l.getX()), (int) Math.floor(l.getY()), (int) Math.floor(l.getZ()));
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public Material getType(int x, int y, int z) {
		Material m = types.get(x + "," + y + "," + z);
		return m != null ? m : y < 64 ? Material.GRASS : Material.AIR;
	}

	public byte getData(int x, int y, int z) {
		Byte b = data.get(x + "," + y + "," + z);
		return b == null ? 0 : b;
	}

	public void set(int x, int y, int z, Material m, byte d) {
		types.put(x + "," + y + "," + z, m);
		data.put(x + "," + y + "," + z, d);
	}

	public <T> void playEffect(Location l, Effect e, T data) {
		say("effect " + e + " " + data + " at " + l);
	}

	public void strikeLightning(Location l) {
		say("lightning at " + l);
	}

	public void createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
		say("explosion of power " + power + " at " + new Location(this, x, y, z) + " fire " + setFire + " break " + breakBlocks);
	}

	public void generateTree(Location l, TreeType t) {
		say("tree " + t + " at " + l);
	}

	private void say(String s) {
		Bukkit.getServer().out.println(s);
	}
}
