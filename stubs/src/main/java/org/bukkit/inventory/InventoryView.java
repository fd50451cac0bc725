// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit.inventory;

/** An open inventory above the player's own; raw slots count the top one's first. */
public class InventoryView {
	private final Inventory top, bottom;

	public InventoryView(Inventory top, Inventory bottom) {
		this.top = top;
		this.bottom = bottom;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public int convertSlot(int rawSlot) {
		return rawSlot < top.getSize() ? rawSlot : rawSlot - top.getSize();
	}

	public ItemStack getItem(int rawSlot) {
		return rawSlot < top.getSize() ? top.getItem(rawSlot) : bottom.getItem(convertSlot(rawSlot));
	}
}
