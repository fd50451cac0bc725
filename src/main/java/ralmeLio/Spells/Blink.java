/*
 * Casts Blink from an ender pearl item. Action teleports the player to the block they are looking
 * at within 15 blocks, plays an ender effect at both ends, then charges mana and sets the
 * cooldown.
 */
package ralmeLio.Spells;

import java.util.Set;

import me.onCommand.ralmeLio.Main;
import me.onCommand.ralmeLio.messages;
import me.onCommand.ralmeLio.spellManager;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Blink{
	
	public static int cooldown = 10, cost = 75;
	public static String name = "Blink";
	
	public static ItemStack add(Player player){
		ItemStack item = new ItemStack(Material.ENDER_PEARL,1);
		ItemMeta itemMeta = item.getItemMeta();
		itemMeta.setDisplayName(messages.item_format_msg(player, ChatColor.GRAY.toString(), name, cost));
		item.setItemMeta(itemMeta);
		return item;
	}
	public static void Action(Player player){
    	@SuppressWarnings("deprecation")
		Location target = player.getTargetBlock((Set<Material>)null, 15).getLocation();
		// Centres the player on the block with +0.5 on X and Z. An air target keeps its height,
		// while a solid one puts the player one block above it. Yaw and pitch are copied so the
		// view does not turn.
		Location location = new Location(player.getWorld(), target.getX() + 0.5, target.getY() + (target.getBlock().getType() == Material.AIR ? 0 : 1), target.getZ() + 0.5, player.getLocation().getYaw(), player.getLocation().getPitch());
		// The effect is played before and after the teleport, so it shows at both departure and
		// arrival.
		player.getWorld().playEffect(player.getLocation(), Effect.ENDER_SIGNAL, 1);
		player.teleport(location);
		player.getWorld().playEffect(player.getLocation(), Effect.ENDER_SIGNAL, 1);
		spellManager.activePlayersMana.put(player, spellManager.activePlayersMana.get(player) - cost);
		Main.users.get(player).spells.put(name, cooldown);
	}
	public static boolean isItem(ItemStack item){
		if(item.getType() == Material.ENDER_PEARL)return true;
		return false;
	}
	

}
