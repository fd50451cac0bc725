// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/** The server's part: players, the world, plugins, commands, recipes and ticks. */
public class Server {
	public PrintStream out = System.out;
	public final World world = new World();
	public final Map<String, Player> players = new LinkedHashMap<>();
	public final List<ShapedRecipe> recipes = new ArrayList<>();
	public final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final File root;
	private final Logger log = Logger.getLogger("Minecraft");
	public final CommandSender console = new CommandSender() {
		public void sendMessage(String s) {
			out.println(ChatColor.stripColor(s));
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	public Server(File root) {
		this.root = root;
		Bukkit.setServer(this);
		log.setUseParentHandlers(false);
		for (Handler h : log.getHandlers()) {
			log.removeHandler(h);
		}
		log.addHandler(new Handler() {
			public void publish(LogRecord r) {
				out.println(ChatColor.stripColor(r.getMessage()));
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/**
	 * Only an exact, case-insensitive name matches here. Bukkit's getPlayer also falls back to the
	 * closest name that starts with the given text.
	 */
	public Player getPlayer(String name) {
		for (Player p : players.values()) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		return null;
	}

	public boolean addRecipe(ShapedRecipe recipe) {
		return recipes.add(recipe);
	}

	/** Loads a plugin as a server does: plugin.yml, its main class, its data folder, onEnable. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = (Map<String, Object>) new Yaml().load(in);
		}
		String name = String.valueOf(yml.get("name"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(String.valueOf(yml.get("main"))).newInstance();
		plugin.init(this, new File(root, "plugins/" + name));
		Object cmds = yml.get("commands");
		if (cmds instanceof Map) {
			for (Object label : ((Map<String, Object>) cmds).keySet()) {
				commands.put(label.toString().toLowerCase(), plugin);
			}
		}
		plugins.add(plugin);
		out.println("Enabling " + name + " " + yml.get("version"));
		plugin.onEnable();
		return plugin;
	}

	/** Runs a typed command line (without its slash) for the sender. */
	public void dispatch(CommandSender sender, String line) {
		String[] w = line.trim().split("\\s+");
		JavaPlugin plugin = commands.get(w[0].toLowerCase());
		if (plugin == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			// The boolean that onCommand returns is dropped, and no plugin.yml permission is
			// tested here. Bukkit tests that permission first and sends the command's usage
			// message on false.
			plugin.onCommand(sender, new Command(w[0]), w[0], Arrays.copyOfRange(w, 1, w.length));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command: " + e);
		}
	}

	public void tick() {
		scheduler.tick();
		for (Entity e : new ArrayList<>(world.entities)) {
			e.tickEffects();
		}
	}

	public void stop() {
		for (JavaPlugin p : plugins) {
			p.onDisable();
		}
		plugins.clear();
	}
}
