/*
 * Runs the spell menu: changeInventory swaps a player between their stashed real inventory and a
 * menu of a book, mana potions and spell icons. update handles use of a held icon by checking mana
 * and cooldown before running the spell. Mana lives in activePlayersMana, where an absent player
 * counts as full, and setMain must run before any method that reads plugin.
 */
package me.onCommand.ralmeLio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import ralmeLio.Spells.BlazingStrike;
import ralmeLio.Spells.Feather;
import ralmeLio.Spells.FireRing;
import ralmeLio.Spells.FlameStep;
import ralmeLio.Spells.WaterJail;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

public class spellManager {
	public static HashMap<String, Boolean> activePlayers = new HashMap<>();
	/**
	 * Only players below full mana stay here: update inserts MaxMana on first use, and manaUpdate
	 * removes the entry once the player is full again.
	 */
	public static HashMap<Player, Integer> activePlayersMana = new HashMap<>();
	static Integer MaxMana = 200;
	static Integer ManaRegen = 50;
	static Main plugin;

	public static void setMain(Main instance) {
		plugin = instance;
		MaxMana = instance.config.get_config_int("Config.MaxMana");
		ManaRegen = instance.config.get_config_int("Config.ManaRegen");
		Feather.plugin = instance;
	}

	/**
	 * A player with no entry is registered as closed, so the first call opens the menu. Opening
	 * saves and clears the real inventory before placing the book, potions and icons, so they land
	 * in an empty inventory.
	 */
	public static void changeInventory(Player p, boolean setSlot) {
		if (!activePlayers.containsKey(p.getName())) {
			activePlayers.put(p.getName(), false);
		}
		if (!activePlayers.get(p.getName())){
			activePlayers.put(p.getName(), true);
			savedPlayerInventory.saveInventory(p);
			ItemStack book = new ItemStack(Material.BOOK);
			book = renameItem(book, ChatColor.YELLOW + "Inventory");
			p.getInventory().setItem(0, book);
			loadPotions(p);
			loadSpells(p);
			p.updateInventory();
			if (setSlot) {
				p.getInventory().setHeldItemSlot(0);
			}
		} else {
			activePlayers.put(p.getName(), false);
			restore(p);
		}
	}

	public static void restore(Player p) {
		p.getInventory().clear();
		savedPlayerInventory.restoreInventory(p);
		savedPlayerInventory.mySavedItems.remove(p.getName());
		p.updateInventory();
	}

	/**
	 * Puts the whole stored count into one stack in slot 8; a missing config entry or a count of 0
	 * adds no potion.
	 */
	public static void loadPotions(Player p) {
		if (plugin.config.config.contains("Player." + p.getName() + ".ManaPotions")) {
			int numberofPotions = plugin.config.get_int(p, "ManaPotions");
			if (numberofPotions != 0) {
				ItemStack potion = new ItemStack(Material.POTION, numberofPotions);
				PotionMeta potionmeta = (PotionMeta) potion.getItemMeta();
				potionmeta.setDisplayName(ChatColor.BLUE + "Mana Potion");

				String[] itemLore = new String[] {
						ChatColor.DARK_PURPLE + "Regain" + ChatColor.BLUE + "500" + ChatColor.DARK_PURPLE + "Mana",
						ChatColor.DARK_PURPLE + "instantly!" };

				potionmeta.setLore(Arrays.asList(itemLore));
				potion.setItemMeta(potionmeta);
				p.getInventory().setItem(8, potion);
			}
		}
	}

	public static ItemStack renameItem(ItemStack is, String newName) {
		ItemMeta itemMeta = is.getItemMeta();
		itemMeta.setDisplayName(newName);
		is.setItemMeta(itemMeta);
		return is;
	}

	/**
	 * Example: with 30 mana, using an icon that costs 50 sends "need 20 more" and runs nothing;
	 * with enough mana the spell runs only if its cooldown is 0. The mana bar is sent and the menu
	 * rebuilt on every call, and the result is true only when the spell ran.
	 */
	public static boolean update(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		ItemStack i = p.getInventory().getItemInMainHand();
		String spellName = SpellList.getSpellByMaterial(i.getType());

		boolean returnb = false;
		if (!activePlayersMana.containsKey(p))
			activePlayersMana.put(p, MaxMana);
		if (i.getType() == SpellList.getSpellIcon(spellName)
				&& SpellList.getSpellCosts(spellName) > activePlayersMana.get(p))
			p.sendMessage(messages.not_enought_mana_msg(activePlayersMana.get(p), SpellList.getSpellCosts(spellName)));
		if (i.getType() == SpellList.getSpellIcon(spellName) && SpellList.getSpellCosts(spellName) <= activePlayersMana.get(p) && Main.users.get(p).spells.get(spellName) == 0) {
			SpellList.action(p, spellName);
			returnb = true;
		}
		p.sendMessage(DrawMana(p));
		updatesInventory(p);
		return returnb;
	}

	/**
	 * Adds one mana per step for up to ManaRegen steps, clamping at MaxMana. With MaxMana 200,
	 * ManaRegen 50 and 180 mana, the loop stops after 20 steps at 200, and the entry is then
	 * removed because full is the default.
	 */
	public static void manaUpdate(Player p) {
		if (activePlayersMana.containsKey(p)) {
			for (int i = 0; i < ManaRegen; i++) {
				activePlayersMana.put(p, activePlayersMana.get(p) + 1);
				if (activePlayersMana.get(p) >= MaxMana) {
					activePlayersMana.put(p, MaxMana);
					break;
				}
			}
			if (activePlayers.containsKey(p.getName()) && activePlayers.get(p.getName())) {
				p.sendMessage(DrawMana(p));
			}
			if (activePlayersMana.get(p) >= MaxMana) {
				activePlayersMana.remove(p);
			}
		}
	}

	public static void spellUpdate(Player p) {
		BlazingStrike.Update();
		FireRing.Update();
		FlameStep.Update();
		WaterJail.Update(plugin);
	}

	/**
	 * The player must have a mana entry, since the value is unboxed. With MaxMana 200 each of the
	 * 20 bars is 10 mana, and the bright count is the first multiple reaching the mana: 95 mana
	 * gives 10 bright and 10 dark bars.
	 */
	public static String DrawMana(Player p) {
		int percent = 0;
		int one = MaxMana / 20;
		for (int i = 1; i < 21; i++) {
			if (one * i >= activePlayersMana.get(p)) {
				percent = i;
				break;
			}
		}
		String playermsg = "";
		for (int i = 0; i < percent; i++) {
			playermsg += ChatColor.BLUE + "||";
		}
		for (int i = 0; i < 20 - percent; i++) {
			playermsg += ChatColor.DARK_BLUE + "||";
		}
		return activePlayersMana.get(p) + "/" + MaxMana + " MANA: " + playermsg;
	}

	public static void loadSpells(Player p) {
		List<String> Spells = new ArrayList<>();
		Spells.addAll(Main.users.get(p).spells.keySet());

		if (!Spells.isEmpty()) {
			for (String s : Spells) {
				SpellList.giveSpell(p, s);
			}
		}
	}

	/**
	 * Starts at slot 1 to skip the menu book and ignores potions, turning each remaining icon back
	 * into its spell name; LoadSpells then drops spells no longer listed while keeping the
	 * cooldowns of the rest.
	 */
	public static void saveSpellList(Player p) {
		List<String> Spells = new ArrayList<>();
		for (int i = 1; i < p.getInventory().getSize(); i++) {
			if (p.getInventory().getItem(i) != null && p.getInventory().getItem(i).getType() != Material.POTION) {
				Spells.add(SpellList.getSpellByMaterial(p.getInventory().getItem(i).getType()));
			}
		}
		plugin.config.set_stringlist(p, "Spells", Spells);
		Main.users.get(p).LoadSpells(plugin);
	}

	public static void addSpell(Player p, String s) {
		List<String> Spells = plugin.config.get_stringlist(p, "Spells");
		if (!Spells.contains(s)) {
			Spells.add(s);
		}
		plugin.config.set_stringlist(p, "Spells", Spells);
	}

	public static void subSpell(Player p, String s) {
		List<String> Spells = plugin.config.get_stringlist(p, "Spells");
		Spells.remove(s);
		plugin.config.set_stringlist(p, "Spells", Spells);
	}

	public static void updatesInventory(Player p) {
		if (activePlayers.containsKey(p.getName()) && activePlayers.get(p.getName())) {
			changeInventory(p, false);
			changeInventory(p, false);
		}
	}

	/**
	 * Counts each cooldown down by one, then rebuilds the menu when it is open; a player with no
	 * menu entry only has cooldowns counted down.
	 */
	public static void updateInventory(Player p) {
		if (activePlayers.containsKey(p.getName())) {
			if (activePlayers.get(p.getName())) {
				Main.users.get(p).UpdateSpellCoolDown();
				changeInventory(p, false);
				changeInventory(p, false);
			}
		} else {
			Main.users.get(p).UpdateSpellCoolDown();
		}
	}

}
