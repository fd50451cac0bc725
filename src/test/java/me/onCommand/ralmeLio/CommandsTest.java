/*
 * Drives the plugin's /sb commands, config defaults and crafting through a fresh Game per test,
 * each under its own JUnit temporary folder. The tests check what the console printed, players'
 * messages and inventories, the in-memory config and the config.yml on disk. Building a Game
 * clears the plugin's static maps, so every test, and the second server in the crafting test,
 * starts empty.
 */
package me.onCommand.ralmeLio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {
	@TempDir
	File root;
	Game game;

	@BeforeEach
	void start() throws Exception {
		game = new Game(root);
	}

	/**
	 * Reads the file from disk rather than the in-memory config, so a match proves the plugin
	 * saved it.
	 */
	String config() throws Exception {
		return new String(Files.readAllBytes(new File(root, "plugins/SpellBook/config.yml").toPath()));
	}

	@Test
	void enableWritesTheDefaultsAndStartsTheTimers() throws Exception {
		for (String line : new String[] { "MaxMana: 1000", "Craftable: true", "ManaRegen: 100", "ManaPotion: 500",
				"switch_to_Invetory_after_Spell_used: false" }) {
			assertTrue(config().contains(line), config());
		}
		// 299 ticks give nothing and the 300th adds 100, the ManaRegen default, to the 0 Steve
		// joins with.
		game.run("join Steve", "tick 299");
		assertEquals(0, game.mana("Steve"));
		game.run("tick");
		assertEquals(100, game.mana("Steve"));
		game.run("sb addSpell Steve Blink");
		// Clearing users and enabling again checks that enable rebuilds the entry of a player
		// already online, with his owned spell at cooldown 0.
		Main.users.clear();
		game.plugin.onEnable();
		assertEquals(0, (int) Main.users.get(game.player("Steve")).spells.get("Blink"));
	}

	@Test
	void helpGivesSevenLinesToTheConsoleAndToAnOp() {
		String out = game.run("sb help");
		assertEquals(7, out.split("\n").length, out);
		assertTrue(out.contains("[SpellBook] /sb addSpell  <Player> <Spell> Adds a Spell to a player's SpellBook."), out);
		game.run("join Steve", "op Steve", "Steve /sb help");
		assertEquals(7, game.player("Steve").messages.size());
	}

	@Test
	void addSpellTellsBothSidesAndRefusesBadArguments() throws Exception {
		game.run("join Steve", "join Alex", "op Steve");
		String out = game.run("sb addSpell Alex Blink");
		assertTrue(out.contains("[Alex] [SpellBook] The Spell Blink has been added to your SpellBook!"), out);
		// The leading newline means the console's own confirmation is not the first line printed.
		assertTrue(out.contains("\n[SpellBook] The Spell Blink has been added to Alex's SpellBook!"), out);
		out = game.run("Steve /sb addSpell Alex Feed");
		assertTrue(out.contains("[Steve] [SpellBook] The Spell Feed has been added to Alex's SpellBook!"), out);
		assertTrue(out.contains("[Alex] [SpellBook] The Spell Feed has been added to your SpellBook!"), out);
		// Spells are kept under Player.<name>.Spells in the order they were added.
		assertEquals(Arrays.asList("Blink", "Feed"), game.plugin.config.config.getStringList("Player.Alex.Spells"));
		assertTrue(game.run("sb addSpell Nobody Blink").contains("Can't find Player Nobody!"));
		assertTrue(game.run("Steve /sb addSpell Nobody Blink").contains("[Steve] [SpellBook] Can't find Player Nobody!"));
		assertTrue(game.run("sb addSpell Alex").contains("To little arguments..."));
		// The file on disk lists Feed too, so addSpell writes the config out, not just to memory.
		assertTrue(config().contains("- Feed"), config());
	}

	@Test
	void subSpellTakesTheSpellOut() {
		game.caster("Steve", "Blink", "Feed");
		// The Blink cast leaves a cooldown of 10 in the users map, which removing Feed must not
		// touch.
		game.cast("Steve", "Blink");
		String out = game.run("sb subSpell Steve Feed");
		assertTrue(out.contains("The Spell Feed has been removed from your SpellBook!"), out);
		assertEquals(Arrays.asList("Blink"), game.plugin.config.config.getStringList("Player.Steve.Spells"));
		assertEquals("{Blink=10}", Main.users.get(game.player("Steve")).spells.toString());
	}

	@Test
	void infoDescribesEachSpellOfThePlayer() {
		game.run("join Steve", "op Steve", "sb addSpell Steve Blink", "sb addSpell Steve Punch", "sb addSpell Steve Strength",
				"sb addSpell Steve Sight", "sb addSpell Steve Storm");
		String out = game.run("Steve /sb info");
		assertTrue(out.contains("[Steve] Blink: Blink to a target, aka. teleport to a target you look at."), out);
		assertTrue(out.contains("[Steve] Storm: Shoots lightning at 3 Targets around you!"), out);
		// None of the five spells falls back to the no-description text.
		assertEquals(6, out.split("\n").length, out);
		assertFalse(out.contains("No Description found!"), out);
	}

	@Test
	void giveBookPutsASpellBookIntoTheInventory() {
		game.run("join Steve", "sb giveBook Steve");
		ItemStack book = game.player("Steve").getInventory().getItem(0);
		assertEquals(Material.BOOK, book.getType());
		assertEquals("\u00a7cSpell\u00a79Book", book.getItemMeta().getDisplayName());
	}

	@Test
	void spawnPotionAddsToThePlayersPotions() {
		game.run("join Steve", "sb spawnPotion Steve 2");
		// Potions add up: 2 and then 3 gives the 5 stored below.
		assertTrue(game.run("sb spawnPotion Steve 3").contains("[Steve] [SpellBook] You got 3 Mana potions!"));
		assertEquals(5, game.plugin.config.config.getInt("Player.Steve.ManaPotions"));
	}

	@Test
	void reloadReadsTheEditedFile() throws Exception {
		// The file is edited while the plugin runs, so only reload can bring 300 into memory.
		Files.write(new File(root, "plugins/SpellBook/config.yml").toPath(), config().replace("ManaPotion: 500", "ManaPotion: 300").getBytes());
		assertTrue(game.run("sb reload").contains("Config successfully reloaded!"));
		assertEquals(300, game.plugin.config.get_config_int("Config.ManaPotion"));
	}

	@Test
	void tooFewArgumentsAndNoPermission() {
		assertTrue(game.run("sb").contains("To little arguments..."));
		game.run("join Alex");
		// Once the server's issued-command lines are stripped nothing is left: a player without op
		// gets no reply, not even a refusal, and none of the three commands takes effect.
		assertEquals("", game.run("Alex /sb giveBook Alex", "Alex /sb help", "Alex /sb addSpell Alex Blink").replaceAll("Alex issued command.*\n", ""));
		assertNull(game.player("Alex").getInventory().getItem(0));
		assertTrue(game.plugin.config.config.getStringList("Player.Alex.Spells").isEmpty());
	}

	@Test
	void craftingMakesTheSpellBookUnlessConfigSaysNo() throws Exception {
		// Coal in the corners, paper on the edges and a nether star in the middle, read row by
		// row.
		String grid = " craft COAL PAPER COAL PAPER NETHER_STAR PAPER COAL PAPER COAL";
		game.run("join Steve", "Steve" + grid);
		assertEquals("BOOK x1 'SpellBook'", game.player("Steve").getInventory().getItem(0).toString());
		File other = new File(root, "other/plugins/SpellBook");
		other.mkdirs();
		// A config holding only Craftable: false turns the recipe off for the second server.
		Files.write(new File(other, "config.yml").toPath(), "Config:\n  Craftable: false\n".getBytes());
		game = new Game(new File(root, "other"));
		game.run("join Steve", "Steve" + grid);
		assertNull(game.player("Steve").getInventory().getItem(0));
	}

	@Test
	void disableGivesTheInventoryBackToAPlayerInTheMenu() {
		game.caster("Steve", "Blink");
		// substring(2) drops the two-character colour code before the name.
		assertEquals("Inventory", game.player("Steve").getInventory().getItem(0).getItemMeta().getDisplayName().substring(2));
		// Stopping the server while Steve is in the menu must restore his saved inventory,
		// SpellBook in slot 0.
		game.run("stop");
		assertEquals("SpellBook", game.player("Steve").getInventory().getItem(0).toString().split("'")[1]);
	}
}
