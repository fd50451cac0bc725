/*
 * Leaves a trail of fire under a caster for a set number of updates, and each fire block burns out
 * on its own countdown. Action starts the caster's countdown and charges mana and the cooldown.
 * Update, called repeatedly, first ages and removes expired fire, then lights the block at each
 * active caster's feet. The two static maps are shared by all casters.
 */
package ralmeLio.Spells;

import java.util.HashMap;

import me.onCommand.ralmeLio.Main;
import me.onCommand.ralmeLio.messages;
import me.onCommand.ralmeLio.spellManager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class FlameStep {

	public static int cooldown = 30, cost = 75;
	public static String name = "FlameStep";
	/**
	 * Each caster maps to the updates left in their trail, which is 200 at cast; a recast resets
	 * it to 200.
	 */
	public static HashMap<Player, Integer> list = new HashMap<>();
	/**
	 * Each lit block maps to the updates left before it is cleared, which is 100 when lit.
	 */
	public static HashMap<Block, Integer> fire = new HashMap<>();

	public static ItemStack add(Player player){
		ItemStack item = new ItemStack(Material.YELLOW_FLOWER,1);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(messages.item_format_msg(player, ChatColor.YELLOW.toString(), name, cost));
		item.setItemMeta(itemMeta);
		return item;
	}

	public static void Action(Player player){
		list.put(player, 200);
		// This needs entries for the player in activePlayersMana and Main.users; a missing one
		// throws NullPointerException on unboxing or lookup.
		spellManager.activePlayersMana.put(player, spellManager.activePlayersMana.get(player) - cost);
		Main.users.get(player).spells.put(name, cooldown);
	}

	public static void Update(){
		// The loop walks a copy of the keys because removing from the map while iterating its
		// keySet would throw ConcurrentModificationException.
		for(Object o : fire.keySet().toArray()){
			Block b = (Block) o;
			fire.put(b, fire.get(b) - 1);
			if(fire.get(b) <= 0){
				if(b.getType() == Material.FIRE) b.setType(Material.AIR);
				fire.remove(b);
			}
		}
		for(Object o : list.keySet().toArray()){
			Player player = (Player) o;
			Block b = player.getLocation().getBlock();
			// A block that is already burning is not air, so standing still does not restart its
			// 100-update countdown.
			if(b.getType() == Material.AIR){
				b.setType(Material.FIRE);
				fire.put(b, 100);
			}
			list.put(player, list.get(player) - 1);
			if(list.get(player) <= 0) list.remove(player);
		}
	}
}
