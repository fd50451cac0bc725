/*
 * A spell entry made of static members. add builds its menu item, a FIREBALL named through
 * messages.item_format_msg in gray with the cost, and isItem recognises it by material alone.
 * Action sets off an explosion at the block the player looks at, then takes 125 mana and sets a
 * 10-unit cooldown in the player's User.
 */
package ralmeLio.Spells;

import java.util.Set;

import me.onCommand.ralmeLio.Main;
import me.onCommand.ralmeLio.messages;
import me.onCommand.ralmeLio.spellManager;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Strength {
	
	public static int cooldown = 10;
	public static int cost = 125;
	public static String name = "Strength";
	
	public static ItemStack add(Player p) {
		ItemStack i = new ItemStack(Material.FIREBALL, 1);
		ItemMeta itemMeta = i.getItemMeta();
		itemMeta.setDisplayName(messages.item_format_msg(p, ChatColor.GRAY.toString(), name, cost));
		i.setItemMeta(itemMeta);
		return i;
	}
	
	public static void Action(Player p){
		World w = p.getWorld();
		// A null set makes only air transparent, and the search stops at 50 blocks.
		Location l = p.getTargetBlock((Set<Material>) null, 50).getLocation();
		// Power 7 with setFire true and breakBlocks false: the explosion starts fires but leaves
		// blocks intact.
		w.createExplosion (l.getX(), l.getY(), l.getZ(), 7.0F, true, false);
		p.getWorld().playEffect(p.getLocation(), Effect.SMOKE,  6);
		p.getWorld().playEffect(p.getLocation(), Effect.SMOKE,  5);
		p.getWorld().playEffect(p.getLocation(), Effect.SMOKE,  4);
		// Mana and cooldown are only written here; for example 300 mana becomes 175 and the
		// "Strength" cooldown entry becomes 10.
		spellManager.activePlayersMana.put(p, spellManager.activePlayersMana.get(p) - cost);
		Main.users.get(p).spells.put(name, cooldown);
		
	}
	
	public static boolean isItem(ItemStack i) {
		// Any FIREBALL matches, whatever its name.
		if(i.getType() == Material.FIREBALL) return true;
		else return false;
	}

}
