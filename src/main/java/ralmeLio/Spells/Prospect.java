/*
 * Reports which block types surround the caster by scanning a 6 by 6 by 6 cube around them and
 * sending the distinct type names in one message. It then plays an effect and charges 50 mana plus
 * a cooldown of 15. Every type found is listed, including air and stone, not only ores.
 */
package ralmeLio.Spells;

import java.util.ArrayList;
import java.util.List;

import me.onCommand.ralmeLio.Main;
import me.onCommand.ralmeLio.messages;
import me.onCommand.ralmeLio.spellManager;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Prospect {
	
	public static int cooldown = 15;
	public static int cost = 50;
	public static String name = "Prospect";
	
	public static ItemStack add(Player p) {
		ItemStack item = new ItemStack(Material.EMERALD, 1);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(messages.item_format_msg(p, ChatColor.GRAY.toString(), name, cost));
		item.setItemMeta(im);
		return item;
	}
	
	public static void Action(Player p) {
		List<String> types = new ArrayList<>();
		World world = p.getWorld();
		// Offsets 0 to 5 minus 3 give -3 to +2 on each axis, so the cube reaches one block further
		// on the low side than the high side.
		for (int x = 0; x < 6; x++) {
			for (int y = 0; y < 6; y++) {
				for (int z = 0; z < 6; z++) {
					// The int cast truncates toward zero, so negative coordinates shift the cube
					// by one: at x = -1.5 the first column is (int)(-4.5) = -4, not -5.
					Block block = world.getBlockAt((int) (x + p.getLocation().getX() - 3), (int) (y + p.getLocation().getY() - 3), (int) (z + p.getLocation().getZ() - 3));
					// The list keeps first-seen order and skips repeats, so it never holds more
					// than 216 names.
					if (!types.contains(block.getType().toString())) {
						types.add(block.getType().toString());
					}
				}
			}
		}
		p.sendMessage(messages.nearby_ores_msg(types));
		p.getWorld().playEffect(p.getLocation(), Effect.ENDER_SIGNAL ,1);
		
		spellManager.activePlayersMana.put(p, spellManager.activePlayersMana.get(p) - cost);
		Main.users.get(p).spells.put(name, cooldown);
	}
	
	public static boolean isItem(ItemStack item) {
		if(item.getType() == Material.EMERALD)
			return true;
		else
			return false;
	}
}
