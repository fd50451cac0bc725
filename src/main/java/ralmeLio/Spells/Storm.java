/*
 * Strikes lightning on up to five entities of any kind in a 20-block box around the caster,
 * including dropped items and other players. It then charges 125 mana and a cooldown of 22, even
 * if nothing was near.
 */
package ralmeLio.Spells;

import java.util.List;

import me.onCommand.ralmeLio.Main;
import me.onCommand.ralmeLio.messages;
import me.onCommand.ralmeLio.spellManager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Storm {
	
	public static int cooldown = 22;
	public static int cost = 125;
	public static String name = "Storm";
	
	public static ItemStack add(Player p) {
		ItemStack item = new ItemStack(Material.NETHER_STAR, 1);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(messages.item_format_msg(p, ChatColor.GREEN.toString(), name, cost));
		item.setItemMeta(im);
		return item;
	}
	public static void Action(Player p) {

		World world = p.getWorld();
		List<Entity> ents = p.getNearbyEntities(20, 20, 20);
        int count = 0;
        // strike at most five nearby entities
        for(Entity entity : ents) {
            world.strikeLightning(entity.getLocation());
            // The count is raised before the test, so the loop stops right after the fifth strike;
            // with three entities, all three are hit and the loop simply ends.
            if(++count == 5) break;
        }
        
        spellManager.activePlayersMana.put(p, spellManager.activePlayersMana.get(p) - cost);
		Main.users.get(p).spells.put(name, cooldown);
	}

	public static boolean isItem(ItemStack item) {
		if(item.getType() == Material.NETHER_STAR)
			return true;
		else
			return false;
	}
}
