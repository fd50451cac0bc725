/*
 * Covers what a player meets around the SpellBook menu: opening and closing it, casting from it,
 * mana and cooldowns over ticks, potions, death, quitting and joining, and the anvil rule. Most
 * tests start from Game.caster, an op with 1000 mana and the menu open, and cast through
 * Game.cast, which looks for the spell's icon in hotbar slots 1 to 8.
 */
package me.onCommand.ralmeLio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayerTest {
	@TempDir
	File root;
	Game game;

	@BeforeEach
	void start() throws Exception {
		game = new Game(root);
	}

	/**
	 * Slots are compared by their printed text, such as BOOK x1 'SpellBook'.
	 */
	String name(Inventory inv, int slot) {
		return inv.getItem(slot).toString();
	}

	@Test
	void quitSavesManaSpellsAndCooldownsAndJoinBringsThemBack() {
		game.caster("Steve", "Blink");
		game.cast("Steve", "Blink");
		game.run("quit Steve");
		// Blink costs 75, so 1000 becomes 925; quitting writes that and the cooldown of 10 to the
		// config, and joining reads both back.
		assertEquals(925, game.plugin.config.config.getInt("Player.Steve.Mana"));
		assertEquals(10, game.plugin.config.config.getInt("Player.Steve.CoolDown.Blink"));
		game.run("join Steve");
		assertEquals(925, game.mana("Steve"));
		assertEquals(10, (int) Main.users.get(game.player("Steve")).spells.get("Blink"));
	}

	@Test
	void theSpellBookOpensTheMenuAndTheInventoryBookClosesIt() {
		game.run("join Steve", "sb spawnPotion Steve 2", "sb giveBook Steve", "Steve give COAL", "sb addSpell Steve Blink");
		game.run("Steve use");
		Inventory inv = game.player("Steve").getInventory();
		assertEquals("BOOK x1 'Inventory'", name(inv, 0));
		// The menu item shows the spell's cost in brackets; slot 8 shows the potions, while slot 2
		// and the saved coal stay hidden until the menu closes.
		assertEquals("ENDER_PEARL x1 'Blink[75]'", name(inv, 1));
		assertEquals("POTION x2 'Mana Potion'", name(inv, 8));
		assertNull(inv.getItem(2));
		game.run("Steve use");
		assertEquals("BOOK x1 'SpellBook'", name(inv, 0));
		assertEquals("COAL x1", name(inv, 1));
		assertNull(inv.getItem(8));
	}

	@Test
	void theMenuRefusesBlocksClicksDropsAndPickups() {
		game.caster("Steve", "Blink");
		game.run("set 1 64 1 ICE", "Steve hold 1");
		// The output names each block's type: ICE means the break was refused, AIR that nothing
		// was placed.
		assertTrue(game.run("Steve break 1 64 1").contains("1 64 1: ICE"));
		assertTrue(game.run("Steve place 2 64 2").contains("2 64 2: AIR"));
		assertTrue(game.run("Steve click 1").contains("[Steve] [SpellBook] You cant do that in the Spell-Menu"));
		game.run("Steve drop", "Steve pickup COAL");
		Inventory inv = game.player("Steve").getInventory();
		assertEquals(Material.ENDER_PEARL, inv.getItem(1).getType());
		assertNull(inv.getItem(2));
		game.run("Steve hold 0", "Steve use");
		assertTrue(game.run("Steve break 1 64 1").contains("1 64 1: AIR"));
	}

	@Test
	void castingTakesTheCostStartsTheCooldownAndShowsTheBar() {
		game.caster("Steve", "Blink");
		String out = game.cast("Steve", "Blink");
		assertTrue(out.contains("[Steve] 925/1000 MANA: "), out);
		assertEquals(10, (int) Main.users.get(game.player("Steve")).spells.get("Blink"));
		assertEquals("ENDER_PEARL x1 'Blink[75] [10s]'", name(game.player("Steve").getInventory(), 1));
		game.run("Steve tp 0.5 64 0.5");
		// A recast within the cooldown does nothing: mana stays 925 and Steve stays where tp put
		// him.
		game.cast("Steve", "Blink");
		assertEquals(925, game.mana("Steve"));
		assertEquals("0.5 64 0.5", game.player("Steve").getLocation().toString());
	}

	@Test
	void tooLittleManaCastsNothing() {
		game.caster("Steve", "Blink");
		spellManager.activePlayersMana.put(game.player("Steve"), 70);
		// The 75 cost minus the 70 held gives the 5 in the message; no mana is taken and Blink
		// does not move him.
		assertTrue(game.cast("Steve", "Blink").contains("[Steve] [SpellBook] You need 5 more Mana for that!"));
		assertEquals(70, game.mana("Steve"));
		assertEquals("0.5 64 0.5", game.player("Steve").getLocation().toString());
	}

	@Test
	void switchToInventoryAfterASpellGivesTheInventoryBack() {
		game.plugin.config.config.set("Config.switch_to_Invetory_after_Spell_used", true);
		game.caster("Steve", "Blink");
		game.cast("Steve", "Blink");
		assertEquals("BOOK x1 'SpellBook'", name(game.player("Steve").getInventory(), 0));
	}

	@Test
	void manaComesBackUpToTheMaximumAndCooldownsCountDown() {
		game.caster("Steve", "Blink");
		game.cast("Steve", "Blink");
		spellManager.activePlayersMana.put(game.player("Steve"), 850);
		// 20 ticks take one second off the label.
		game.run("tick 20");
		assertEquals("ENDER_PEARL x1 'Blink[75] [9s]'", name(game.player("Steve").getInventory(), 1));
		game.run("tick 280");
		// The 300th tick adds 100, so 850 becomes 950; the next 300 would give 1050, which is
		// capped at the 1000 maximum.
		assertEquals(950, game.mana("Steve"));
		assertTrue(game.run("tick 300").contains("[Steve] 1000/1000 MANA"));
		game.run("tick 200");
		// By 800 ticks the cooldown is over and the label loses its seconds.
		assertEquals("ENDER_PEARL x1 'Blink[75]'", name(game.player("Steve").getInventory(), 1));
	}

	@Test
	void aManaPotionGivesManaAndOneIsUsed() {
		game.caster("Steve", "Blink");
		game.run("sb spawnPotion Steve 5");
		spellManager.activePlayersMana.put(game.player("Steve"), 100);
		// The first use closes the menu and the second opens it again, so slot 8 shows the five
		// new potions.
		game.run("Steve use", "Steve use");
		assertEquals("POTION x5 'Mana Potion'", name(game.player("Steve").getInventory(), 8));
		// Drinking adds the 500 ManaPotion default, 100 to 600, and one potion comes off both the
		// config count and the stack.
		assertTrue(game.run("Steve hold 8", "Steve use").contains("[Steve] +500"));
		assertEquals(600, game.mana("Steve"));
		assertEquals(4, game.plugin.config.config.getInt("Player.Steve.ManaPotions"));
		assertEquals("POTION x4 'Mana Potion'", name(game.player("Steve").getInventory(), 8));
	}

	@Test
	void deathInTheMenuDropsTheSavedInventory() {
		game.caster("Steve", "Blink");
		String out = game.run("Steve die");
		// Dying in the menu drops the saved inventory, not the menu items; the second death drops
		// only the diamond.
		assertTrue(out.contains("Steve died, dropping [BOOK x1 'SpellBook']"), out);
		out = game.run("Steve give DIAMOND", "Steve die");
		assertTrue(out.contains("Steve died, dropping [DIAMOND x1]"), out);
	}

	@Test
	void theAnvilRefusesToNameABookSpellBook() {
		game.run("join Steve", "Steve give BOOK", "Steve give BOOK");
		// Only the name SpellBook is refused, and the first book stays without item meta.
		assertTrue(game.run("Steve rename 0 SpellBook").contains("the anvil refused"));
		game.run("Steve rename 1 Notes");
		Player p = game.player("Steve");
		assertFalse(p.getInventory().getItem(0).hasItemMeta());
		assertEquals("BOOK x1 'Notes'", name(p.getInventory(), 1));
	}

	@Test
	void joinKeepsWhetherThePlayerHasABook() {
		// Set before the join, the flag must survive what the join writes.
		game.plugin.config.config.set("Player.Steve.hasBook", true);
		game.run("join Steve");
		assertTrue(game.plugin.config.config.getBoolean("Player.Steve.hasBook"));
	}
}
