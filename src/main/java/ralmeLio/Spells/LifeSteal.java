/*
 * Drains health from one visible creature or player near the caster and gives it to the caster.
 * Action keeps only the entities in the 10-block box that are in line of sight and are creatures
 * or players. It then hits the first one left in the list for 8 health and heals the caster by 8.
 * Mana and cooldown are charged only when a target exists. add builds the spell's item, and isItem
 * recognises it by material alone.
 */
package ralmeLio.Spells;

import java.util.List;

import me.onCommand.ralmeLio.Main;
import me.onCommand.ralmeLio.messages;
import me.onCommand.ralmeLio.spellManager;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class LifeSteal {

	public static int cooldown = 180;
	public static int cost = 50;
	public static String name = "LifeSteal";
	
	public static ItemStack add(Player p) {
		ItemStack item = new ItemStack(Material.INK_SACK, 1);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(messages.item_format_msg(p, ChatColor.GRAY.toString(), name, cost));
		item.setItemMeta(im);
		return item;
	}
	
	@SuppressWarnings("deprecation")
	public static void Action(Player p) {
		List<Entity> mobs = p.getNearbyEntities(10, 10, 10);
		
		// iterate over a copy so entities out of sight, or neither creature nor player, can be removed safely
		for (Object o: mobs.toArray()) {
			Entity mob = (Entity) o;
			if(!p.hasLineOfSight(mob) || !(mob instanceof Creature || mob instanceof Player)) {
				mobs.remove(o);
			}
		}
		
		// With no target left, the method returns before the mana and cooldown updates, so a miss
		// costs nothing.
		if (mobs.isEmpty())
			return;
		
		// A player target is set to its health minus 8, floored at 0 because setHealth rejects
		// negatives; for example, 5 health becomes 0 rather than -3.
		if (mobs.get(0).getType() == EntityType.PLAYER) {
			Player pp = (Player) mobs.get(0);
			if(pp.getHealth() - 8 > 0)
				pp.setHealth(pp.getHealth() - 8);
			else
				pp.setHealth(0);
			// setHealth throws when the value is above the caster's maximum health, so the catch
			// sets the health scale instead.
			try {
				p.setHealth(p.getHealth() + 8);
			} catch (Exception e) {
				p.setHealth(p.getHealthScale());
			}
		} else {
			Creature en = (Creature) mobs.get(0);
			en.damage(8);
			try {
				p.setHealth(p.getHealth() + 8);
			} catch (Exception e) {
				p.setHealth(p.getHealthScale());
			}
		}
		p.getWorld().playEffect(p.getLocation(), Effect.POTION_BREAK, 2);
		
		spellManager.activePlayersMana.put(p, spellManager.activePlayersMana.get(p) - cost);
		Main.users.get(p).spells.put(name, cooldown);
	}
	
	public static boolean isItem(ItemStack item) {
		if(item.getType() == Material.INK_SACK)
			return true;
		else
			return false;
	}
	
}
