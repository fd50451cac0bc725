// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;

public class Player extends Entity implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final PlayerInventory inventory = new PlayerInventory();
	private Inventory open;
	private boolean op;
	private int food = 20;
	private Vector velocity = new Vector(0, 0, 0);

	public Player(String name, Location location) {
		super(EntityType.PLAYER, name, location);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void sendMessage(String message) {
		messages.add(message);
		Bukkit.getServer().out.println("[" + getName() + "] " + ChatColor.stripColor(message));
	}

	public boolean hasPermission(String permission) {
		// The permission name is ignored and only op status counts. In Bukkit a non-op can still
		// hold a permission through its default or an attachment.
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** Sends the inventory to the game client: here there is no client to send it to. */
	public void updateInventory() {
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location to) {
		location = to.clone();
		return true;
	}

	/** The first non-AIR block along the look from the eyes, else the block at max distance. */
	public Block getTargetBlock(Set<Material> transparent, int max) {
		// The transparent set is ignored, so only AIR is seen through. Bukkit skips every material
		// in that set.
		double yaw = Math.toRadians(location.getYaw()), pitch = Math.toRadians(location.getPitch());
		double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
		for (double d = 0; d < max; d += 0.05) {
			Block b = getWorld().getBlockAt(eyes(location, dx * d, dy * d, dz * d));
			if (b.getType() != Material.AIR) {
				return b;
			}
		}
		return getWorld().getBlockAt(eyes(location, dx * max, dy * max, dz * max));
	}

	private static Location eyes(Location l, double dx, double dy, double dz) {
		return new Location(l.getWorld(), l.getX() + dx, l.getY() + 1.62 + dy, l.getZ() + dz);
	}

	public boolean hasLineOfSight(Entity e) {
		Location to = e.getLocation();
		double dx = to.getX() - location.getX(), dy = to.getY() - location.getY(), dz = to.getZ() - location.getZ();
		for (double f = 0; f <= 1; f += 0.01) {
			if (getWorld().getBlockAt(eyes(location, dx * f, dy * f, dz * f)).getType() != Material.AIR) {
				return false;
			}
		}
		return true;
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity e : getWorld().entities) {
			Location l = e.getLocation();
			if (e != this && Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
					&& Math.abs(l.getZ() - location.getZ()) <= z) {
				near.add(e);
			}
		}
		return near;
	}

	public double getHealthScale() {
		return 20;
	}

	public int getFoodLevel() {
		return food;
	}

	public void setFoodLevel(int food) {
		this.food = food;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
	}

	public void closeInventory() {
		open = null;
	}

	/** The open view: the opened inventory above the player's own, or the player's own alone. */
	public InventoryView getOpenView() {
		return new InventoryView(open != null ? open : inventory, inventory);
	}

	public boolean isFlying() {
		// This stub always answers false. Bukkit reports whether the player is actually flying.
		return false;
	}

	public Vector getVelocity() {
		return new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
	}

	public void setVelocity(Vector v) {
		velocity = v;
	}
}
