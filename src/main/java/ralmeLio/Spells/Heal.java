/*
 * Restores 5 health to the caster and to each player within 10 blocks on every axis, capped at 20,
 * then charges mana and sets the spell's cooldown. add builds the menu item whose name shows the
 * cost.
 */
package ralmeLio.Spells;

import me.onCommand.ralmeLio.Main;
import me.onCommand.ralmeLio.messages;
import me.onCommand.ralmeLio.spellManager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Heal {

	public static int cooldown = 30;
	public static int cost = 100;
	public static String name = "Heal";

	public static ItemStack add(Player p) {
		ItemStack item = new ItemStack(Material.RED_ROSE, 1);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(messages.item_format_msg(p, ChatColor.GREEN.toString(), name, cost));
		item.setItemMeta(im);
		return item;
	}

	public static void Action(Player p) {
		heal(p);
		// getNearbyEntities leaves out the caster, so the caster is healed only once, by the call
		// above.
		for(Entity entity : p.getNearbyEntities(10, 10, 10)) {
			if(entity.getType() == EntityType.PLAYER) heal((Player) entity);
		}

		spellManager.activePlayersMana.put(p, spellManager.activePlayersMana.get(p) - cost);
		Main.users.get(p).spells.put(name, cooldown);
	}

	static void heal(Player p) {
		// The cap is a fixed 20, not the player's maximum health. For example, 17 + 5 = 22 is cut
		// to 20.
		p.setHealth(Math.min(20, p.getHealth() + 5));
	}
}
