/*
 * Refills the caster's health and hunger to 20 each, the full bars for a default player, and plays
 * a potion-break effect. It charges 125 mana with a cooldown of 50. The glistering melon item is
 * recognised by material only.
 */
package ralmeLio.Spells;

import me.onCommand.ralmeLio.Main;
import me.onCommand.ralmeLio.messages;
import me.onCommand.ralmeLio.spellManager;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Satisfy {

	public static int cooldown = 50;
	public static int cost = 125;
	public static String name = "Satisfy";
	
	public static ItemStack add(Player p) {
		ItemStack item = new ItemStack(Material.SPECKLED_MELON, 1);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(messages.item_format_msg(p, ChatColor.GREEN.toString(), name, cost));
		item.setItemMeta(im);
		return item;
	}
	
	public static void Action(Player p) {
		// Both values are set outright, so the result is the same however low they were.
		p.setHealth(20);
		p.setFoodLevel(20);
		p.getWorld().playEffect(p.getLocation(), Effect.POTION_BREAK, 1);
		
		spellManager.activePlayersMana.put(p, spellManager.activePlayersMana.get(p) - cost);
		Main.users.get(p).spells.put(name, cooldown);
	}

	public static boolean isItem(ItemStack item) {
		if(item.getType() == Material.SPECKLED_MELON)
			return true;
		else
			return false;
	}
}
