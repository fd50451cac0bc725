/*
 * Calls lightning down on the block the caster is looking at, up to 50 blocks away, then takes 100
 * mana and starts a cooldown of 10 under the spell's name. add and isItem make and recognise the
 * stick item for it.
 */
package ralmeLio.Spells;

import java.util.Set;

import me.onCommand.ralmeLio.Main;
import me.onCommand.ralmeLio.messages;
import me.onCommand.ralmeLio.spellManager;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Lightning {
	
	public static int cooldown = 10;
	public static int cost = 100;
	public static String name = "Lightning";
	
	public static ItemStack add(Player p) {
		ItemStack item = new ItemStack(Material.STICK, 1);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(messages.item_format_msg(p, ChatColor.GREEN.toString(), name, cost));
		item.setItemMeta(im);
		return item;
	}
	public static void Action(Player p) {
		
		World world = p.getWorld();
		// A null set makes only air see-through, so the sight line stops at the first solid block
		// within 50.
		Location lpos = p.getTargetBlock((Set) null ,50).getLocation();

		world.strikeLightning(lpos);
		
		// The cost is charged every time, whatever block was struck.
		spellManager.activePlayersMana.put(p, spellManager.activePlayersMana.get(p) - cost);
		Main.users.get(p).spells.put(name, cooldown);
	}

	public static boolean isItem(ItemStack item) {
		if(item.getType() == Material.STICK)
			return true;
		else
			return false;
	}
	
	
	
}
