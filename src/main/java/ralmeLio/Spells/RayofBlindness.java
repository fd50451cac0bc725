/*
 * Blinds every player and creature in the 10-block box around the caster for 100 ticks, 5 seconds
 * at level II. It then puffs smoke at the caster and charges 75 mana and a cooldown of 30.
 * Entities that are neither, such as dropped items, are skipped. The bone item built by add is
 * matched by material alone.
 */
package ralmeLio.Spells;

import java.util.List;

import me.onCommand.ralmeLio.Main;
import me.onCommand.ralmeLio.messages;
import me.onCommand.ralmeLio.spellManager;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class RayofBlindness {
 
	public static int cooldown = 30;
	public static int cost = 75;
	public static String name = "RayofBlindness";
	
	public static ItemStack add(Player p) {
		ItemStack item = new ItemStack(Material.BONE, 1);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(messages.item_format_msg(p, ChatColor.GREEN.toString(), name, cost));
		item.setItemMeta(im);
		return item;
	}
	
	public static void Action(Player p) {
		List<Entity> ents = p.getNearbyEntities(10, 10, 10);
        for(Entity entity : ents) {
            // Players are checked by entity type before the Creature test, and each branch applies
            // the same effect through its own cast.
            if(entity.getType() == EntityType.PLAYER) {
                Player pp = (Player) entity;
                pp.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 1));
            } else if (entity instanceof Creature) {
            	Creature c = (Creature) entity;
            	c.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 100, 1));
            }
        }
        // Four smoke effects with data values 1 to 4 are played at the same spot, one for each
        // value.
        p.getWorld().playEffect(p.getLocation(), Effect.SMOKE, 1);
        p.getWorld().playEffect(p.getLocation(), Effect.SMOKE, 2);
        p.getWorld().playEffect(p.getLocation(), Effect.SMOKE, 3);
        p.getWorld().playEffect(p.getLocation(), Effect.SMOKE, 4);
        
        // The cost is charged even when no entity was blinded.
        spellManager.activePlayersMana.put(p, spellManager.activePlayersMana.get(p) - cost);
		Main.users.get(p).spells.put(name, cooldown);
	}
	
	public static boolean isItem(ItemStack item) {
		if(item.getType() == Material.BONE)
			return true;
		else
			return false;
	}
	
}
