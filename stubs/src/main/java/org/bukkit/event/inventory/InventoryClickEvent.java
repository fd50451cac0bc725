// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit, there is no click type, action or cursor.
 */
public class InventoryClickEvent extends Event {
	private final InventoryView view;
	private final Player who;
	private final int rawSlot;

	public InventoryClickEvent(InventoryView view, Player who, int rawSlot) {
		this.view = view;
		this.who = who;
		this.rawSlot = rawSlot;
	}

	public Player getWhoClicked() {
		return who;
	}

	/** The top inventory of the view. */
	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public int getSlot() {
		return view.convertSlot(rawSlot);
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public InventoryView getView() {
		return view;
	}

	public ItemStack getCurrentItem() {
		return view.getItem(rawSlot);
	}
}
