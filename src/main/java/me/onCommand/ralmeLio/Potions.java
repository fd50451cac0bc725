/*
 * Handles using a mana potion. activatePotion recognises the item by its blue "Mana Potion"
 * display name. ManaPotion adds Config.ManaPotion to the player's mana in
 * spellManager.activePlayersMana, up to a cap. It then takes one potion from the stack in the main
 * hand and writes the count that remains to the player's ManaPotions key.
 */
package me.onCommand.ralmeLio;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Potions {
	
	public static boolean activatePotion(ItemStack istack, Player p, Main instance){
		boolean returnbool=false;
		String type = "";
		// With no display name, type stays empty and cannot match, so the method returns false.
		if(istack.getItemMeta().getDisplayName()!=null){
		type = istack.getItemMeta().getDisplayName();}
		if(type.equalsIgnoreCase(ChatColor.BLUE + "Mana Potion")){
				ManaPotion(p, instance);
				returnbool = true;
		}
		
		return returnbool;
	}
			
	public static void ManaPotion(Player p, Main instance){
		// A player with no mana entry yet starts at spellManager.MaxMana before the potion is
		// added.
		if(!(spellManager.activePlayersMana.containsKey(p)))
		{spellManager.activePlayersMana.put(p, spellManager.MaxMana);}
		int oldmana = spellManager.activePlayersMana.get(p);
		oldmana = oldmana + instance.config.get_config_int("Config.ManaPotion");
		// With ManaPotion 500 and MaxMana 1000, a mana of 700 becomes 1200, which reaches the cap
		// and so is stored as spellManager.MaxMana; a mana of 300 becomes 800.
		if(oldmana >= instance.config.get_config_int("Config.MaxMana"))
		{spellManager.activePlayersMana.put(p, spellManager.MaxMana);}
		else
		{spellManager.activePlayersMana.put(p, oldmana);}
		
		ItemStack potions = p.getInventory().getItemInMainHand();
		// When the last potion is used, the held slot is emptied and the count is stored as 0.
		// Otherwise the stack shrinks by one and the stored count matches what is left.
		if(potions.getAmount()==1 || potions.getAmount()==0){
			p.getInventory().clear(p.getInventory().getHeldItemSlot());
			instance.config.set_int(p, "ManaPotions", 0);
		}
		else{
		potions.setAmount(potions.getAmount()-1);
		p.getInventory().setItemInMainHand(potions);
		instance.config.set_int(p, "ManaPotions", potions.getAmount());
		}
		p.updateInventory();
		p.sendMessage(ChatColor.BLUE + "+" + instance.config.get_config_int("Config.ManaPotion"));
		
	}
}
