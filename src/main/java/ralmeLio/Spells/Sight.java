/*
 * Gives the caster night vision for 600 ticks, 30 seconds at level II, with no visual effect, and
 * charges 25 mana and a cooldown of 25. The eye of ender item is recognised by material only.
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

public class Sight {
	
	public static int cooldown = 25;
	public static int cost = 25;
	public static String name = "Sight";
	
	public static ItemStack add(Player p) {
		ItemStack item = new ItemStack(Material.EYE_OF_ENDER, 1);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(messages.item_format_msg(p, ChatColor.GRAY.toString(), name, cost));
		item.setItemMeta(im);
		return item;
	}
	
	public static void Action(Player p) {
		
		p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 600, 1));
		
		spellManager.activePlayersMana.put(p, spellManager.activePlayersMana.get(p) - cost);
		Main.users.get(p).spells.put(name, cooldown);
	}

	/**
	 * Any eye of ender matches whatever its display name, so the name set in add plays no part in
	 * recognition.
	 */
	public static boolean isItem(ItemStack item) {
		if(item.getType() == Material.EYE_OF_ENDER)
			return true;
		else
			return false;
	}
}
