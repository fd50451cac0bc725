/*
 * Keeps a countdown in list for each player name. Each cast adds 50, and a chain of tasks, each
 * scheduled 20 ticks after the one before, takes 1 off until the count is 0 and the entry is
 * removed. Only the cast that creates an entry starts a chain, so later casts just make the
 * countdown longer.
 */
package ralmeLio.Spells;

import java.util.HashMap;

import me.onCommand.ralmeLio.Main;
import me.onCommand.ralmeLio.messages;
import me.onCommand.ralmeLio.spellManager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class Feather{
	/**
	 * Must be set before Action runs, because every scheduled task is registered under it.
	 */
	public static Main plugin;
	
	
	public static int cooldown = 10, cost = 25;
	public static HashMap<String,Integer> list = new HashMap<>();
	public static String name = "Feather";
	
	public static ItemStack add(Player player){
		ItemStack item = new ItemStack(Material.FEATHER,1);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(messages.item_format_msg(player, ChatColor.GRAY.toString(), name, cost));
		item.setItemMeta(itemMeta);
		return item;
	}
	
	public static void Action(Player player){
		int t = 50;	
		// Adding to an existing entry instead of scheduling a new task keeps one task chain per
		// name.
		if(list.containsKey(player.getName())){
			list.put(player.getName(), list.get(player.getName()) + t);
		}else{
			list.put(player.getName(), t);
			new FeatherRunnable(player).runTaskLater(plugin, 20);
		}
		spellManager.activePlayersMana.put(player, spellManager.activePlayersMana.get(player) - cost);
		Main.users.get(player).spells.put(name, cooldown);
	}
	private static class FeatherRunnable extends BukkitRunnable{
		Player player;
		FeatherRunnable(Player player){
			this.player = player;
		}

		@Override
		public void run() {
			// After one cast, for example, the count falls 50, 49 ... 0 over 51 runs, and the last
			// run drops the entry.
			if(list.get(player.getName())>0){
				list.put(player.getName(),list.get(player.getName())-1);
				new FeatherRunnable(player).runTaskLater(plugin, 20);	
			}else{
				list.remove(player.getName());
			}
			
		}
		
	}
	public static boolean isItem(ItemStack item){
		if(item.getType() == Material.FEATHER)return true;
		return false;
	}
	
}
