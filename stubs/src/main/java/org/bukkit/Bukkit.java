// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class Bukkit {
	private static Server server;

	public static Server getServer() {
		return server;
	}

	static void setServer(Server s) {
		server = s;
	}

	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(title, InventoryType.CHEST, size);
	}
}
