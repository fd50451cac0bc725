/*
 * A spell entry whose Action queues a WaterJail_attack aimed where the caster looks, costs 125
 * mana and sets a 20-unit cooldown. Update is meant to be called repeatedly. It advances every
 * queued attack once and removes each attack that reports it has finished. add and isItem identify
 * the spell by a PACKED_ICE item.
 */
package ralmeLio.Spells;

import java.util.ArrayList;
import java.util.List;

import me.onCommand.ralmeLio.Main;
import me.onCommand.ralmeLio.messages;
import me.onCommand.ralmeLio.spellManager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WaterJail {
	
	public static int cooldown = 20;
	public static int cost = 125;
	public static String name = "WaterJail";
	/**
	 * One static list for all players' active cages.
	 */
	public static List<WaterJail_attack> attacks = new ArrayList<WaterJail_attack>();
	
	public static ItemStack add(Player p) {
		ItemStack i = new ItemStack(Material.PACKED_ICE, 1);
		ItemMeta itemMeta = i.getItemMeta();
		itemMeta.setDisplayName(messages.item_format_msg(p, ChatColor.AQUA.toString(), name, cost));
		i.setItemMeta(itemMeta);
		return i;
	}
	
	public static void Action(Player p){
		attacks.add(new WaterJail_attack(p));
		spellManager.activePlayersMana.put(p, spellManager.activePlayersMana.get(p) - cost);
		Main.users.get(p).spells.put(name, cooldown);	
	}
	
	public static void Update(Main m){
		for(int i = 0; i < attacks.size(); i++){
			// Removing at i shifts the following attack into slot i, and the loop then moves past
			// it, so that attack is first stepped on the next call.
			if(attacks.get(i).Update(m)) attacks.remove(i);
		}
	}
	
	public static boolean isItem(ItemStack i) {
		// Any PACKED_ICE stack matches, whatever its name.
		if(i.getType() == Material.PACKED_ICE) return true;
		else return false;
	}

}
