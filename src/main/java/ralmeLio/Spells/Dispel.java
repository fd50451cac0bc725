/*
 * Removes all of the caster's active potion effects with a paper item, plays a water step effect
 * at their feet, then charges mana and sets the cooldown.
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

public class Dispel{
	
	public static int cooldown = 20, cost = 50;
	public static String name = "Dispel";
	
	public static ItemStack add(Player player){
		ItemStack item = new ItemStack(Material.PAPER,1);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(messages.item_format_msg(player, ChatColor.GREEN.toString(), name, cost));
		item.setItemMeta(itemMeta);
		return item;
	}
	
	public static void Action(Player player){
		// Removes effects by type, with one call for each effect the player currently has.
		for (PotionEffect pe : player.getActivePotionEffects()){
	      player.removePotionEffect(pe.getType());
	    }  
		World world = player.getWorld();
		// Material.WATER is the data for STEP_SOUND and selects which block's break sound and
		// particles appear.
		world.playEffect(player.getLocation(), Effect.STEP_SOUND, Material.WATER);
		
		// The player needs an existing mana entry for the cost to be subtracted.
		spellManager.activePlayersMana.put(player, spellManager.activePlayersMana.get(player) - cost);
		Main.users.get(player).spells.put(name, cooldown);
	}
	public static boolean isItem(ItemStack item){
		if(item.getType() == Material.PAPER)return true;
		return false;
	}
	

}
