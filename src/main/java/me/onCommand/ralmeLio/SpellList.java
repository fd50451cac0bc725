/*
 * Keeps a static registry that maps each spell name to its mana cost and icon material, plus a
 * reverse map from icon material to name, and sends a spell name on to its spell class. Initalize
 * fills the three maps through registerSpell and must run before the lookup methods, which
 * otherwise return only their fallbacks. spellManager turns a held item's material into a name
 * with getSpellByMaterial, checks icon and cost, then calls action. The menu fills its slots
 * through giveSpell.
 */
package me.onCommand.ralmeLio;

import java.util.HashMap;

import ralmeLio.Spells.BlazingStrike;
import ralmeLio.Spells.Blink;
import ralmeLio.Spells.Convert;
import ralmeLio.Spells.Dispel;
import ralmeLio.Spells.Feather;
import ralmeLio.Spells.Feed;
import ralmeLio.Spells.FireRing;
import ralmeLio.Spells.FlameStep;
import ralmeLio.Spells.Heal;
import ralmeLio.Spells.Invisibility;
import ralmeLio.Spells.Invulnerability;
import ralmeLio.Spells.LeafBlending;
import ralmeLio.Spells.LifeSteal;
import ralmeLio.Spells.Lightning;
import ralmeLio.Spells.NightVision;
import ralmeLio.Spells.Phase;
import ralmeLio.Spells.Prospect;
import ralmeLio.Spells.Punch;
import ralmeLio.Spells.RayofBlindness;
import ralmeLio.Spells.Repair;
import ralmeLio.Spells.Satisfy;
import ralmeLio.Spells.Seed;
import ralmeLio.Spells.Sight;
import ralmeLio.Spells.Sprint;
import ralmeLio.Spells.Storm;
import ralmeLio.Spells.Strength;
import ralmeLio.Spells.WaterJail;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class SpellList {

	/**
	 * Spell name to mana cost; getSpellIcon also uses its keys to decide whether a name is
	 * registered.
	 */
	static HashMap<String, Integer> spell = new HashMap<>();
	static HashMap<String, Material> spellIcon = new HashMap<>();
	/**
	 * Icon material to spell name; the 27 icons registered in Initalize are all distinct, so this
	 * reverse lookup is one-to-one.
	 */
	static HashMap<Material, String> spellID = new HashMap<>();

	/**
	 * Order of registration does not matter for lookups, since each call writes its own keys
	 * unless two spells share a name or an icon.
	 */
	public static void Initalize() {
		registerSpell(BlazingStrike.name, BlazingStrike.cost, Material.BLAZE_ROD);
		registerSpell(Blink.name, Blink.cost, Material.ENDER_PEARL);
		registerSpell(Convert.name, Convert.cost, Material.DIAMOND);
		registerSpell(Seed.name, Seed.cost, Material.WHEAT);
		registerSpell(Dispel.name, Dispel.cost, Material.PAPER);
		registerSpell(Feather.name, Feather.cost, Material.FEATHER);
		registerSpell(Feed.name, Feed.cost, Material.SUGAR_CANE);
		registerSpell(FireRing.name, FireRing.cost, Material.BLAZE_POWDER);
		registerSpell(FlameStep.name, FlameStep.cost, Material.YELLOW_FLOWER);
		registerSpell(Punch.name, Punch.cost, Material.WOOD_SWORD);
		registerSpell(Strength.name, Strength.cost, Material.FIREBALL);
		registerSpell(Heal.name, Heal.cost, Material.RED_ROSE);
		registerSpell(Invisibility.name, Invisibility.cost, Material.FIREWORK_CHARGE);
		registerSpell(Invulnerability.name, Invulnerability.cost, Material.DIAMOND_CHESTPLATE);
		registerSpell(Sight.name, Sight.cost, Material.EYE_OF_ENDER);
		registerSpell(LeafBlending.name, LeafBlending.cost, Material.LEAVES);
		registerSpell(LifeSteal.name, LifeSteal.cost, Material.INK_SACK);
		registerSpell(Lightning.name, Lightning.cost, Material.STICK);
		registerSpell(NightVision.name, NightVision.cost, Material.GHAST_TEAR);
		registerSpell(Phase.name, Phase.cost, Material.WATER_LILY);
		registerSpell(Prospect.name, Prospect.cost, Material.EMERALD);
		registerSpell(RayofBlindness.name, RayofBlindness.cost, Material.BONE);
		registerSpell(Repair.name, Repair.cost, Material.ANVIL);
		registerSpell(Satisfy.name, Satisfy.cost, Material.SPECKLED_MELON);
		registerSpell(Storm.name, Storm.cost, Material.NETHER_STAR);
		registerSpell(Sprint.name, Sprint.cost, Material.SUGAR);
		registerSpell(WaterJail.name, WaterJail.cost, Material.PACKED_ICE);
	}

	/**
	 * Matches the name case-insensitively against each literal and adds the item built by that
	 * spell's add method to the player's inventory. The literals are distinct, so at most one
	 * branch fires, and an unknown name adds nothing. The name must not be null, because
	 * equalsIgnoreCase is called on it.
	 */
	public static void giveSpell(Player p, String s) {
		if (s.equalsIgnoreCase("Invisibility"))
			p.getInventory().addItem(Invisibility.add(p));
		if (s.equalsIgnoreCase("NightVision"))
			p.getInventory().addItem(NightVision.add(p));
		if (s.equalsIgnoreCase("Heal"))
			p.getInventory().addItem(Heal.add(p));
		if (s.equalsIgnoreCase("Invulnerability"))
			p.getInventory().addItem(Invulnerability.add(p));
		if (s.equalsIgnoreCase("Sprint"))
			p.getInventory().addItem(Sprint.add(p));
		if (s.equalsIgnoreCase("Lightning"))
			p.getInventory().addItem(Lightning.add(p));
		if (s.equalsIgnoreCase("BlazingStrike"))
			p.getInventory().addItem(BlazingStrike.add(p));
		if (s.equalsIgnoreCase("Strength"))
			p.getInventory().addItem(Strength.add(p));
		if (s.equalsIgnoreCase("Feed"))
			p.getInventory().addItem(Feed.add(p));
		if (s.equalsIgnoreCase("FireRing"))
			p.getInventory().addItem(FireRing.add(p));
		if (s.equalsIgnoreCase("FlameStep"))
			p.getInventory().addItem(FlameStep.add(p));
		if (s.equalsIgnoreCase("Repair"))
			p.getInventory().addItem(Repair.add(p));
		if (s.equalsIgnoreCase("Sight"))
			p.getInventory().addItem(Sight.add(p));
		if (s.equalsIgnoreCase("LeafBlending"))
			p.getInventory().addItem(LeafBlending.add(p));
		if (s.equalsIgnoreCase("Blink"))
			p.getInventory().addItem(Blink.add(p));
		if (s.equalsIgnoreCase("Satisfy"))
			p.getInventory().addItem(Satisfy.add(p));
		if (s.equalsIgnoreCase("Convert"))
			p.getInventory().addItem(Convert.add(p));
		if (s.equalsIgnoreCase("WaterJail"))
			p.getInventory().addItem(WaterJail.add(p));
		if (s.equalsIgnoreCase("Storm"))
			p.getInventory().addItem(Storm.add(p));
		if (s.equalsIgnoreCase("Dispel"))
			p.getInventory().addItem(Dispel.add(p));
		if (s.equalsIgnoreCase("Punch"))
			p.getInventory().addItem(Punch.add(p));
		if (s.equalsIgnoreCase("Prospect"))
			p.getInventory().addItem(Prospect.add(p));
		if (s.equalsIgnoreCase("Feather"))
			p.getInventory().addItem(Feather.add(p));
		if (s.equalsIgnoreCase("Seed"))
			p.getInventory().addItem(Seed.add(p));
		if (s.equalsIgnoreCase("LifeSteal"))
			p.getInventory().addItem(LifeSteal.add(p));
		if (s.equalsIgnoreCase("RayofBlindness"))
			p.getInventory().addItem(RayofBlindness.add(p));
		if (s.equalsIgnoreCase("Phase"))
			p.getInventory().addItem(Phase.add(p));
	}

	/**
	 * Unlike giveSpell, the switch is case-sensitive and throws NullPointerException on a null
	 * name; unmatched names do nothing. Convert is the only spell handed an extra argument, the
	 * current maximum mana from spellManager.
	 */
	public static void action(Player p, String name) {
		switch (name) {
		case "BlazingStrike":
			BlazingStrike.Action(p);
			break;
		case "Blink":
			Blink.Action(p);
			break;
		case "Convert":
			Convert.Action(p, spellManager.MaxMana);
			break;
		case "Seed":
			Seed.Action(p);
			break;
		case "Dispel":
			Dispel.Action(p);
			break;
		case "Feather":
			Feather.Action(p);
			break;
		case "Feed":
			Feed.Action(p);
			break;
		case "FireRing":
			FireRing.Action(p);
			break;
		case "FlameStep":
			FlameStep.Action(p);
			break;
		case "Punch":
			Punch.Action(p);
			break;
		case "Strength":
			Strength.Action(p);
			break;
		case "Heal":
			Heal.Action(p);
			break;
		case "Invisibility":
			Invisibility.Action(p);
			break;
		case "Invulnerability":
			Invulnerability.Action(p);
			break;
		case "Sight":
			Sight.Action(p);
			break;
		case "LeafBlending":
			LeafBlending.Action(p);
			break;
		case "LifeSteal":
			LifeSteal.Action(p);
			break;
		case "Lightning":
			Lightning.Action(p);
			break;
		case "NightVision":
			NightVision.Action(p);
			break;
		case "Phase":
			Phase.Action(p);
			break;
		case "Prospect":
			Prospect.Action(p);
			break;
		case "RayofBlindness":
			RayofBlindness.Action(p);
			break;
		case "Repair":
			Repair.Action(p);
			break;
		case "Satisfy":
			Satisfy.Action(p);
			break;
		case "Storm":
			Storm.Action(p);
			break;
		case "Sprint":
			Sprint.Action(p);
			break;
		case "WaterJail":
			WaterJail.Action(p);
			break;
		}

	}

	/**
	 * Writes all three maps together so they stay consistent; re-registering a name with a new
	 * icon leaves the old icon still mapped to that name in spellID.
	 */
	public static void registerSpell(String name, Integer costs, Material icon) {
		spell.put(name, costs);
		spellIcon.put(name, icon);
		spellID.put(icon, name);
	}

	/**
	 * Unregistered names cost 0 rather than null, so callers can compare the result with mana
	 * without a null check.
	 */
	public static Integer getSpellCosts(String name) {
		if (spell.containsKey(name)) {
			return spell.get(name);
		} else {
			return 0;
		}
	}

	/**
	 * Checks registration through the cost map, which registerSpell fills alongside the icon map.
	 * Unregistered names get FIRE, so in spellManager.update an item of any unregistered material
	 * other than FIRE fails the icon-equality check.
	 */
	public static Material getSpellIcon(String name) {
		if (spell.containsKey(name)) {
			return spellIcon.get(name);
		} else {
			return Material.FIRE;
		}
	}

	/**
	 * Returns the literal string "null", not a null reference, for unregistered materials, so
	 * callers can pass the result on to the other lookups without a null check.
	 */
	public static String getSpellByMaterial(Material mat) {
		if (spellID.containsKey(mat)) {
			return spellID.get(mat);
		} else {
			return "null";
		}
	}
}
