// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
	private int held;

	public PlayerInventory() {
		super("container.inventory", InventoryType.PLAYER, 36);
	}

	public ItemStack getItemInMainHand() {
		ItemStack item = getItem(held);
		return item != null ? item : new ItemStack(Material.AIR);
	}

	public void setItemInMainHand(ItemStack item) {
		setItem(held, item);
	}

	public int getHeldItemSlot() {
		return held;
	}

	public void setHeldItemSlot(int slot) {
		held = slot;
	}
}
