package me.onCommand.ralmeLio;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.entity.Player;

import standin.Console;

/** The plugin as the stand-in server loads it (plugin.yml, Main.onEnable), driven by console lines. */
public class Game {
	public final Server server;
	public final Console console;
	public final Main plugin;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();

	public Game(File root) throws Exception {
		server = new Server(root);
		server.out = new PrintStream(out, true);
		plugin = (Main) server.load(getClass().getClassLoader());
		console = new Console(server);
	}

	/** Runs the lines and gives what the server printed for them. */
	public String run(String... lines) {
		out.reset();
		for (String line : lines) {
			console.run(line);
		}
		return out.toString();
	}

	public Player player(String name) {
		return server.getPlayer(name);
	}
}
