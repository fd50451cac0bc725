/*
 * Hits every player in the 10-block box around the caster for 6 health and slows them, with
 * grass-break particles on each victim and on the caster. Other entity types are left alone.
 * Afterwards, 50 mana and a cooldown of 15 are charged whether or not anyone was hit.
 */
package ralmeLio.Spells;

import java.util.List;

import me.onCommand.ralmeLio.Main;
import me.onCommand.ralmeLio.messages;
import me.onCommand.ralmeLio.spellManager;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Punch {
	
	public static int cooldown = 15;
	public static int cost = 50;
	public static String name = "Punch";
	
	public static ItemStack add(Player p) {
		ItemStack item = new ItemStack(Material.WOOD_SWORD, 1);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(messages.item_format_msg(p, ChatColor.GRAY.toString(), name, cost));
		item.setItemMeta(im);
		return item;
	}
	
	@SuppressWarnings("deprecation")
	public static void Action(Player p) {
		World world = p.getWorld();
		List<Entity> ents = p.getNearbyEntities(10, 10, 10);
        for(Entity entity : ents) {
            if(entity.getType() == EntityType.PLAYER) {
                Player pp = (Player) entity;
                // Health is truncated to a whole number first, so a player at 7.5 health ends at
                // 1.
                int newhealth = (int) (pp.getHealth());
                // A player already at 0 skips the subtraction, and a result below 0, such as 4 - 6
                // = -2, is clamped to 0 because setHealth rejects negatives.
                if(newhealth > 0)
                	newhealth = newhealth - 6;
                if(newhealth < 0)
                	pp.setHealth(0);
                else
                	pp.setHealth(newhealth);
                // Slowness lasts 60 ticks, 3 seconds, at amplifier 3, which is level IV.
                pp.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 60, 3));
                world.playEffect(pp.getLocation(), Effect.STEP_SOUND, Material.GRASS);
            }
        }
        // This effect plays at the caster even when no player was in range.
        world.playEffect(p.getLocation(), Effect.STEP_SOUND, Material.GRASS);
        
        spellManager.activePlayersMana.put(p, spellManager.activePlayersMana.get(p) - cost);
		Main.users.get(p).spells.put(name, cooldown);
	}
	
	public static boolean isItem(ItemStack item) {
		if(item.getType() == Material.WOOD_SWORD)
			return true;
		else
			return false;
	}
}
