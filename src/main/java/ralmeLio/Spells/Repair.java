/*
 * Lets the caster repair one item from a saved inventory. Action opens a 36-slot "Repair" window
 * filled with the caster's items stored in savedPlayerInventory. It charges 50 mana and a cooldown
 * of 180 as soon as the window opens. repair then resets the chosen item's damage, stores the
 * updated contents and closes the window.
 */
package ralmeLio.Spells;

import me.onCommand.ralmeLio.Main;
import me.onCommand.ralmeLio.messages;
import me.onCommand.ralmeLio.savedPlayerInventory;
import me.onCommand.ralmeLio.spellManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Repair {
	
	public static int cooldown = 180;
	public static int cost = 50;
	public static String name = "Repair";
   
	public static ItemStack add(Player p) {
		ItemStack item = new ItemStack(Material.ANVIL, 1);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(messages.item_format_msg(p, ChatColor.GRAY.toString(), name, cost));
		item.setItemMeta(im);
		return item;
	}
	
	public static void Action(Player p) {
		Inventory inventory = Bukkit.createInventory(null, 36, "Repair");
		// The saved items are looked up by the player's name, not by the Player object.
		inventory.setContents(savedPlayerInventory.mySavedItems.get(p.getName()));
		p.openInventory(inventory);
		
		spellManager.activePlayersMana.put(p, spellManager.activePlayersMana.get(p ) - cost);
		Main.users.get(p).spells.put(name, cooldown);
	}
	
	/**
	 * A null item, such as an empty slot, leaves everything untouched and the window open.
	 */
	@SuppressWarnings("deprecation")
	public static void repair(Player p, ItemStack item, ItemStack[] inventory) {
    	if (item != null) {
            // Durability counts damage taken, so setting it to 0 restores the item fully before
            // the contents are saved and changeInventory switches the player back.
            item.setDurability((short) 0);
            savedPlayerInventory.savespecialInventory(p, inventory);
            p.sendMessage(messages.item_repaired());
            p.closeInventory();
            spellManager.changeInventory(p, false);
        }
	}
	
	public static boolean isItem(ItemStack item) {
		if(item.getType() == Material.ANVIL)
			return true;
		else
			return false;
	}
}
