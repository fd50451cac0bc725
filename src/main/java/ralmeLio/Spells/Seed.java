/*
 * Speeds up the plant the caster looks at within 4 blocks. Crops are set straight to full growth,
 * and a sapling is replaced by a grown tree of the matching kind; each case plays an ender-signal
 * effect near the block. The target is looked up again for each check. 10 mana plus a cooldown of
 * 17 are charged even when neither plant is targeted.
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
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Seed {

	
	public static int cooldown = 17;
	public static int cost = 10;
	public static String name = "Seed";
	
	public static ItemStack add(Player p) {
		ItemStack item = new ItemStack(Material.WHEAT, 1);
		ItemMeta im = item.getItemMeta();
		im.setDisplayName(messages.item_format_msg(p, ChatColor.GRAY.toString(), name, cost));
		item.setItemMeta(im);
		return item;
	}
	
	@SuppressWarnings("deprecation")
	public static void Action(Player p) {
		World world = p.getWorld();
		// 59 is the crops block; data 7 makes it fully grown
		if (p.getTargetBlock((Set) null, 4).getTypeId() == 59) {
			p.getTargetBlock((Set) null, 4).setData((byte)7);
			Location loc = p.getTargetBlock((Set) null, 4).getLocation();
            // These offsets move the effect from the block's corner toward its centre and a little
            // above its base.
            loc.setX(loc.getX() + 0.6);
            loc.setZ(loc.getZ() + 0.6);
            loc.setY(loc.getY() + 0.3);
            // Any exception from the effect is swallowed, so the growth already applied and the
            // mana charge still go through.
            try {
            	world.playEffect(loc, Effect.ENDER_SIGNAL ,4);
            } catch (Exception e) {}
			}
		// After the crop branch the target is still crops, so at most one of the two branches acts
		// per cast.
		if (p.getTargetBlock((Set) null, 4).getType() == Material.SAPLING) {
			 Block b = p.getTargetBlock((Set) null, 4);
             // The sapling's data is read before the block's type is changed, since changing the
             // type drops that value.
             TreeType tt = getTree(b.getData());
             b.setTypeId(0);
             world.generateTree(b.getLocation(), tt);
             Location loc = p.getTargetBlock((Set) null, 4).getLocation();
             loc.setX(loc.getX() + 0.6);
             loc.setZ(loc.getZ() + 0.6);
             loc.setY(loc.getY() + 0.3);
             try {
            	 world.playEffect(loc, Effect.ENDER_SIGNAL ,4);
             } catch (Exception e) {}
             }
		
		spellManager.activePlayersMana.put(p, spellManager.activePlayersMana.get(p) - cost);
		Main.users.get(p).spells.put(name, cooldown);
	}
	
	public static boolean isItem(ItemStack item) {
		if(item.getType() == Material.WHEAT)
			return true;
		else
			return false;
	}
	
	/**
	 * Maps sapling data 0 to 3 onto TREE, REDWOOD, BIRCH and SMALL_JUNGLE; any other value falls
	 * back to TREE, so getTree(5) returns TREE.
	 */
	public static TreeType getTree (int data) {
		switch(data) {
		case 0:
			return TreeType.TREE;
		case 1:
			return TreeType.REDWOOD;
		case 2:
			return TreeType.BIRCH;
		case 3:
			return TreeType.SMALL_JUNGLE;
		}
		return TreeType.TREE;
	}
}
