// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** A place in the world; its type and data live in the world. */
public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return world.getType(x, y, z);
	}

	public void setType(Material m) {
		world.set(x, y, z, m, (byte) 0);
	}

	public Block getRelative(BlockFace f) {
		return world.getBlockAt(x + f.x, y + f.y, z + f.z);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public int getTypeId() {
		return getType().getId();
	}

	public void setTypeId(int id) {
		for (Material m : Material.values()) {
			if (m.getId() == id) {
				setType(m);
			}
		}
	}

	public byte getData() {
		return world.getData(x, y, z);
	}

	public void setData(byte data) {
		world.set(x, y, z, getType(), data);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Block && o.toString().equals(toString()) && ((Block) o).world == world;
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		// This prints "x y z"; Bukkit's block also prints its chunk, type and data.
		return x + " " + y + " " + z;
	}
}
