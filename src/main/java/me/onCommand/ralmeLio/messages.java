/*
 * Builds the plugin's chat strings as static helpers, each beginning with the shared colored
 * SpellBook tag; none of them sends anything, so callers such as spellManager pass the result to
 * sendMessage.
 */
package me.onCommand.ralmeLio;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class messages {
	/**
	 * White brackets around a red and blue title, ending in a space so the message text follows
	 * directly.
	 */
	static String pluginprefix = ChatColor.WHITE + "[" + ChatColor.RED + "Spell" + ChatColor.BLUE + "Book"
			+ ChatColor.WHITE + "] ";

	public static String spell_added_msg(String spellname) {
		return pluginprefix + ChatColor.GREEN + "The Spell " + ChatColor.YELLOW + spellname + ChatColor.GREEN
				+ " has been added to your SpellBook!";
	}

	public static String spell_removed_msg(String spellname) {
		return pluginprefix + ChatColor.RED + "The Spell " + ChatColor.YELLOW + spellname + ChatColor.RED
				+ " has been removed from your SpellBook!";
	}

	public static String sender_spell_added_msg(String spellname, String playername) {
		return pluginprefix + ChatColor.GREEN + "The Spell " + ChatColor.YELLOW + spellname + ChatColor.GREEN
				+ " has been added to " + playername + "'s SpellBook!";
	}

	public static String sender_spell_removed_msg(String spellname, String playername) {
		return pluginprefix + ChatColor.RED + "The Spell " + ChatColor.YELLOW + spellname + ChatColor.RED
				+ " has been removed from " + playername + "'s SpellBook!";
	}

	public static String to_few_arguments_msg() {
		return pluginprefix + ChatColor.RED + "To little arguments...";
	}

	/**
	 * Shows the shortfall rather than the totals: mana 30 and cost 50 give "You need 20 more Mana
	 * for that!".
	 */
	public static String not_enought_mana_msg(int mana, int cost) {
		return pluginprefix + ChatColor.RED + "You need " + (cost - mana) + " more Mana for that!";
	}

	public static String have_to_be_in_menu_msg() {
		return pluginprefix + ChatColor.RED + "You cant do that in the Spell-Menu";
	}

	public static String blank_msg(String msg) {
		return pluginprefix + ChatColor.YELLOW + msg;
	}

	public static String cant_move_msg() {
		return pluginprefix + ChatColor.RED + "You can't move that";
	}

	public static String config_reloaded_msg() {
		return pluginprefix + ChatColor.GREEN + "Config successfully reloaded!";
	}

	public static String cant_find_player_msg(String playername) {
		return pluginprefix + ChatColor.RED + "Can't find Player " + ChatColor.YELLOW + playername + "" + ChatColor.RED
				+ "!";
	}

	public static String got_potions_msg(int amount) {
		return pluginprefix + ChatColor.BLUE + "You got " + ChatColor.YELLOW + amount + ChatColor.BLUE
				+ " Mana potions!";
	}

	public static String item_repaired() {
		return pluginprefix + ChatColor.BLUE + "Your item has been repaired!";
	}

	public static String kill_you_msg() {
		return pluginprefix + ChatColor.RED + "That would kill you!";
	}

	/**
	 * Appends a comma and space after every entry, including the last; an empty list leaves only
	 * the label.
	 */
	public static String nearby_ores_msg(List<String> types) {
		String s = "";
		for (String ss : types) {
			s = s + ss + ", ";
		}
		return pluginprefix + ChatColor.GREEN + "Nearby block types: " + s;
	}

	/**
	 * The player must be in Main.users with Name among their spell keys, since the cooldown
	 * Integer is unboxed for the comparison. A cooldown of 0 shows only the cost, e.g. [40]; a
	 * cooldown of 3 adds a red counter, giving [40] [3s].
	 */
	public static String item_format_msg(Player p, String prefix, String Name, int cost) {
		if (Main.users.get(p).spells.get(Name) == 0) {
			return prefix + Name + ChatColor.WHITE + "[" + ChatColor.BLUE + cost + ChatColor.WHITE + "]";
		}
		return prefix + Name + ChatColor.WHITE + "[" + ChatColor.BLUE + cost + ChatColor.WHITE + "] [" + ChatColor.RED
				+ Main.users.get(p).spells.get(Name) + "s" + ChatColor.WHITE + "]";
	}

}
