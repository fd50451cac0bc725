/*
 * Gives the caster Speed II for 400 ticks, 20 seconds, with an ender-signal effect at their feet.
 * It charges 60 mana plus a cooldown of 15 under the spell's name. The sugar item from add is
 * matched by material alone.
 */
package ralmeLio.Spells;

import me.onCommand.ralmeLio.Main;
import me.onCommand.ralmeLio.messages;
import me.onCommand.ralmeLio.spellManager;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Sprint {
	public static int cooldown = 15;
	public static int cost = 60;
	public static String name = "Sprint";
	
	public static ItemStack add(Player p) {
		ItemStack item = new ItemStack(Material.SUGAR, 1);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(messages.item_format_msg(p, ChatColor.GREEN.toString(), name, cost));
		item.setItemMeta(im);
		return item;
	}
	
	public static void Action(Player p) {
		World world = p.getWorld();
		// false marks the effect as not ambient, and amplifier 1 is level II, one above the base
		// level.
		p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 400, 1, false));
		world.playEffect(p.getLocation(), Effect.ENDER_SIGNAL ,4);
		
		spellManager.activePlayersMana.put(p, spellManager.activePlayersMana.get(p) - cost);
		Main.users.get(p).spells.put(name, cooldown);
	}
	
	/**
	 * Any sugar counts here, whatever its display name.
	 */
	public static boolean isItem(ItemStack item) {
		if(item.getType() == Material.SUGAR)
			return true;
		else
			return false;
	}
}
