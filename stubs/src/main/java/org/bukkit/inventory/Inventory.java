// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {
	private final String name;
	private final InventoryType type;
	private final ItemStack[] items;

	public Inventory(String name, InventoryType type, int size) {
		this.name = name;
		this.type = type;
		items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public InventoryType getType() {
		return type;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	/** A new array holding the same items. */
	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] contents) {
		for (int i = 0; i < items.length; i++) {
			items[i] = i < contents.length ? contents[i] : null;
		}
	}

	public void clear() {
		setContents(new ItemStack[0]);
	}

	public void clear(int slot) {
		items[slot] = null;
	}

	/** Puts each item into the first empty slot. */
	public void addItem(ItemStack... add) {
		// Unlike Bukkit, nothing stacks and an item with no empty slot is lost.
		for (ItemStack item : add) {
			for (int i = 0; i < items.length; i++) {
				if (items[i] == null) {
					items[i] = item;
					break;
				}
			}
		}
	}
}
