// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/** Slot 0 holds the item to rename, slot 2 the renamed copy. */
public class AnvilInventory extends Inventory {
	public AnvilInventory() {
		super("Repairing", InventoryType.ANVIL, 3);
	}
}
