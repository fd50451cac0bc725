/*
 * Moves the caster through a wall along the axis they face. If the block just ahead at foot level
 * is solid, the first spot 2 to 6 blocks on with air at both feet and head becomes the target.
 * Function.getCardinalDirection gives the direction, turned into a unit step on X or Z. Mana and
 * the cooldown are charged only when a teleport happens.
 */
package ralmeLio.Spells;

import me.onCommand.ralmeLio.Function;
import me.onCommand.ralmeLio.Main;
import me.onCommand.ralmeLio.messages;
import me.onCommand.ralmeLio.spellManager;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Phase {

	public static int cooldown = 10;
	public static int cost = 50;
	public static String name = "Phase";

	public static ItemStack add(Player p) {
		ItemStack item = new ItemStack(Material.WATER_LILY, 1);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(messages.item_format_msg(p, ChatColor.AQUA.toString(), name, cost));
		item.setItemMeta(im);
		return item;
	}

	public static void Action(Player p) {
		String cardinal = Function.getCardinalDirection(p);
		// The == comparison works because getCardinalDirection returns string literals, which are
		// interned. For example, yaw 100 gives "N", so dx is -1 and dz is 0.
		int dx = cardinal == "N" ? -1 : cardinal == "S" ? 1 : 0;
		int dz = cardinal == "E" ? -1 : cardinal == "W" ? 1 : 0;
		Location loc = p.getLocation();
		// When the next block is air there is no wall, so the spell ends without any cost.
		if (p.getWorld().getBlockAt(at(loc, dx, 0, dz)).getType() == Material.AIR)
			return;
		// the first place beyond the wall with air at feet and head, at most 5 blocks on
		for (int i = 2; i <= 6; i++) {
			// For example, with solid blocks at steps 1 and 2 and air at feet and head at step 3,
			// the caster moves 3 blocks on.
			if (p.getWorld().getBlockAt(at(loc, dx * i, 0, dz * i)).getType() == Material.AIR
					&& p.getWorld().getBlockAt(at(loc, dx * i, 1, dz * i)).getType() == Material.AIR) {
				// at clones the location, so the teleport keeps the caster's fractional position,
				// yaw and pitch.
				p.teleport(at(loc, dx * i, 0, dz * i));
				spellManager.activePlayersMana.put(p, spellManager.activePlayersMana.get(p) - cost);
				Main.users.get(p).spells.put(name, cooldown);
				return;
			}
		}
	}

	/**
	 * Offsets a copy so the caller's location stays unchanged; getBlockAt then floors the
	 * coordinates to a block.
	 */
	static Location at(Location loc, int dx, int dy, int dz) {
		Location l = loc.clone();
		l.setX(l.getX() + dx);
		l.setY(l.getY() + dy);
		l.setZ(l.getZ() + dz);
		return l;
	}
}
