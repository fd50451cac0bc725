package me.onCommand.ralmeLio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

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

	@Test
	void helpAtTheConsoleGivesSevenLines() {
		String out = game.run("sb help");
		assertEquals(7, out.split("\n").length, out);
		assertEquals(true, out.contains("[SpellBook] /sb addSpell  <Player> <Spell> Adds a Spell to a player's SpellBook."), out);
	}
}
