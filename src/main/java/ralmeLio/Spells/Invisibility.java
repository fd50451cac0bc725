/*
 * Gives the caster invisibility and charges mana and the cooldown. add builds the menu item whose
 * name shows the cost.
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Invisibility {

	public static int cooldown = 60;
	public static int cost = 100;
	public static String name = "Invisibility";

	public static ItemStack add(Player p) {
		ItemStack item = new ItemStack(Material.FIREWORK_CHARGE, 1);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(messages.item_format_msg(p, ChatColor.GRAY.toString(), name, cost));
		item.setItemMeta(im);
		return item;
	}

	public static void Action(Player p) {

		// At 20 ticks per second, 2000 ticks is 100 seconds. The amplifier counts from 0, so 1 is
		// level II.
		p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 2000, 1));

		// This needs entries for the caster in activePlayersMana and Main.users, otherwise
		// unboxing or the lookup throws NullPointerException.
		spellManager.activePlayersMana.put(p, spellManager.activePlayersMana.get(p) - cost);
		Main.users.get(p).spells.put(name, cooldown);
	}
}
