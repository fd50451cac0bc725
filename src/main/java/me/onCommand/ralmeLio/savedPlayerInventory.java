/*
 * Stashes a player's inventory contents in a static map keyed by player name and clears the live
 * inventory. restoreInventory and getContents both remove the entry, so each snapshot is handed
 * back at most once.
 */
package me.onCommand.ralmeLio;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class savedPlayerInventory {
	public static HashMap<String, ItemStack[]> mySavedItems = new HashMap<>();

	/**
	 * Saving again before a restore overwrites the earlier snapshot for that name.
	 */
	public static void saveInventory(Player player) {
		mySavedItems.put(player.getName(), player.getInventory().getContents());

		player.getInventory().clear();
	}

	public static void savespecialInventory(Player player, ItemStack[] i) {
		mySavedItems.put(player.getName(), i);

		player.getInventory().clear();
	}

	public static boolean restoreInventory(Player player) {
		ItemStack[] savedInventory = mySavedItems.remove(player.getName());
		if (savedInventory == null) {
			return false;
		}
		restoreInventory(player, savedInventory);

		return true;
	}

	private static void restoreInventory(Player p, ItemStack[] inventory) {
		p.getInventory().setContents(inventory);
	}

	/**
	 * Returns null when nothing was saved or the saved array has length 0.
	 */
	public static List<ItemStack> getContents(Player player) {
		ItemStack[] savedItems = mySavedItems.remove(player.getName());
		if (savedItems == null)
			return null;
		List<ItemStack> savedInventory = Arrays.asList(savedItems);
		if (savedInventory.isEmpty())
			return null;
		return savedInventory;
	}
}
