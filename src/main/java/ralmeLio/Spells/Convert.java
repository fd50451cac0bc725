/*
 * Trades 4 health for 40 percent of MaxMana using a diamond item, with mana capped at MaxMana, and
 * refills hunger on every call.
 */
package ralmeLio.Spells;

import me.onCommand.ralmeLio.Main;
import me.onCommand.ralmeLio.messages;
import me.onCommand.ralmeLio.spellManager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Convert{
	
	public static int cooldown = 15, cost = 0;
	public static String name = "Convert";
	
	public static ItemStack add(Player player){
		ItemStack item = new ItemStack(Material.DIAMOND,1);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(messages.item_format_msg(player, ChatColor.GREEN.toString(), name, cost));
		item.setItemMeta(itemMeta);
		return item;
	}
	@SuppressWarnings("deprecation")
	public static void Action(Player player,int MaxMana){
		// Needs more than 4 health and a mana entry. At exactly 4 health neither branch runs, so
		// only the food refill happens.
		if(player.getHealth() > 4 && spellManager.activePlayersMana.containsKey(player)){
			// Fractional health is cut off before 4 is taken; for example, 9.5 becomes 5.
			int newhealth = (int) (player.getHealth());
			newhealth -= 4;
			player.setHealth(newhealth);
			int mana = spellManager.activePlayersMana.get(player);
			// The integer division runs first, so MaxMana 250 gives 2*40 = 80 rather than 100, and
			// any MaxMana under 100 adds nothing.
			mana += (((MaxMana/100)*40));
			if(mana > MaxMana){mana = MaxMana;}
			spellManager.activePlayersMana.put(player, mana);	
			Main.users.get(player).spells.put(name, cooldown);
		}else if(player.getHealth() < 4){
			player.sendMessage(messages.kill_you_msg());
		}
		// Runs whichever branch was taken, including when neither was.
		player.setFoodLevel(20);
	}
	public static boolean isItem(ItemStack item){
		if(item.getType() == Material.DIAMOND)return true;
		return false;
	}
	

}
