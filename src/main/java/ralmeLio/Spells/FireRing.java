/*
 * Runs the FireRing spell from a blaze powder item. add builds the named item, and Action charges
 * mana, sets the cooldown and queues a FireRing_attack. Update steps the queued attacks and
 * removes one once its own Update returns true.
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

public class FireRing{
	
	public static int cooldown = 15, cost = 75;
	public static String name = "FireRing";
	/**
	 * Live attacks: Action appends to this list and Update removes the finished ones.
	 */
	public static List<FireRing_attack> attacks  = new ArrayList<FireRing_attack>();

	
	
	
	public static ItemStack add(Player player){
		ItemStack item = new ItemStack(Material.BLAZE_POWDER,1);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(messages.item_format_msg(player, ChatColor.YELLOW.toString(), name, cost));
		item.setItemMeta(itemMeta);
		return item;
	}
	
	public static void Action(Player player){
		attacks.add(new FireRing_attack(player));
		// The player needs an existing mana entry for the cost to be subtracted.
		spellManager.activePlayersMana.put(player, spellManager.activePlayersMana.get(player) - cost);
		Main.users.get(player).spells.put(name, cooldown);
	}
	public static void Update(){
		for(int i = 0; i < attacks.size(); i++){
			if(attacks.get(i).Update()){
				attacks.remove(i);
			}
		}
	}
	public static boolean isItem(ItemStack item){
		if(item.getType() == Material.BLAZE_POWDER)return true;
		return false;
	}
	
	

}
