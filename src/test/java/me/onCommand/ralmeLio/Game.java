package me.onCommand.ralmeLio;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import ralmeLio.Spells.Feather;

import standin.Console;

/** The plugin as the stand-in server loads it (plugin.yml, Main.onEnable), driven by console lines. */
public class Game {
	public final Server server;
	public final Console console;
	public final Main plugin;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public Game(File root) throws Exception {
		// a server restart: the plugin's static state starts empty
		Main.users.clear();
		spellManager.activePlayers.clear();
		spellManager.activePlayersMana.clear();
		savedPlayerInventory.mySavedItems.clear();
		Feather.list.clear();
		server = new Server(root);
		// Everything the server prints goes into the buffer that run() returns.
		server.out = new PrintStream(out, true);
		plugin = (Main) server.load(getClass().getClassLoader());
		console = new Console(server);
	}

	/** Runs the lines and gives what the server printed for them. */
	public String run(String... lines) {
		// The buffer is emptied so that run() returns only this call's output.
		out.reset();
		for (String line : lines) {
			console.run(line);
		}
		return out.toString();
	}

	public Player player(String name) {
		return server.getPlayer(name);
	}

	/** An op who joins with full mana, gets the spells and a SpellBook, and opens the spell menu with it. */
	public Player caster(String name, String... spells) {
		// The mana is set before joining so that the join loads 1000.
		plugin.config.config.set("Player." + name + ".Mana", 1000);
		run("join " + name, "op " + name);
		for (String spell : spells) {
			run("sb addSpell " + name + " " + spell);
		}
		run("sb giveBook " + name, name + " use");
		return player(name);
	}

	/** Holds the spell's item in the menu and clicks with it. */
	public String cast(String name, String spell) {
		// Slot 0 holds the menu's book, so spells are searched in slots 1 to 8 by their icon; the
		// first slot with that icon is used.
		for (int i = 1; i < 9; i++) {
			ItemStack item = player(name).getInventory().getItem(i);
			if (item != null && item.getType() == SpellList.getSpellIcon(spell)) {
				return run(name + " hold " + i, name + " use");
			}
		}
		throw new AssertionError(spell + " is not in the menu");
	}

	public int mana(String name) {
		// This unboxes, so it throws if the player has no active mana entry.
		return spellManager.activePlayersMana.get(player(name));
	}
}
