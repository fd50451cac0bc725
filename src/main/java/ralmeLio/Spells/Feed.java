/*
 * Restores up to 8 hunger with a sugar cane item, never going above the full level of 20, then
 * charges mana and sets the cooldown.
 */
package ralmeLio.Spells;

import me.onCommand.ralmeLio.Main;
import me.onCommand.ralmeLio.messages;
import me.onCommand.ralmeLio.spellManager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Feed{
	
	public static int cooldown = 20, cost = 50;
	public static String name = "Feed";
	
	public static ItemStack add(Player player){
		ItemStack item = new ItemStack(Material.SUGAR_CANE,1);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(messages.item_format_msg(player, ChatColor.YELLOW.toString(), name, cost));
		item.setItemMeta(itemMeta);
		return item;
	}
	
	public static void Action(Player player){
		int hunger = player.getFoodLevel();
		// A full bar stays at 20; otherwise, for example, 15 + 8 = 23 is clamped to 20 below.
		if (hunger < 20){
			hunger += 8;
		}
		if (hunger > 20){
			hunger = 20;
		}
		
		// Mana and cooldown are charged even when the bar was already full.
		player.setFoodLevel(hunger);
		spellManager.activePlayersMana.put(player, spellManager.activePlayersMana.get(player) - cost);
		Main.users.get(player).spells.put(name, cooldown);
		
	}
	public static boolean isItem(ItemStack item){
		if(item.getType() == Material.SUGAR_CANE)return true;
		return false;
	}
	

}
