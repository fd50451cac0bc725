// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

/** The server's console: each line is a verb, a player's action, or a console command. */
public class Console {
	private final Server server;
	private int spawned;
	private final Map<String, ItemStack[]> inventories = new HashMap<>();

	public Console(Server server) {
		this.server = server;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		for (String jar : args) {
			server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, Console.class.getClassLoader()));
		}
		Console console = new Console(server);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && console.run(line)) {
		}
		if (line == null) {
			console.stop();
		}
	}

	/** Runs one line; false once the server stopped. */
	public boolean run(String line) {
		line = line.replaceAll("\\s+#.*", "").trim();
		String[] w = line.split("\\s+");
		try {
			Player p = server.getPlayer(w[0]);
			if (p != null && w.length > 1) {
				player(p, w, line.substring(w[0].length()).trim());
			} else if (w[0].equals("stop")) {
				stop();
				return false;
			} else if (!w[0].isEmpty()) {
				verb(w, line);
			}
		} catch (RuntimeException e) {
			say("Error: " + e);
		}
		return true;
	}

	/** Disables the plugins, then prints the inventory the server saves for each online player. */
	private void stop() {
		server.stop();
		for (Player p : server.getOnlinePlayers()) {
			say(p.getName() + " saved with " + filled(Arrays.asList(p.getInventory().getContents())));
		}
	}

	private void verb(String[] w, String line) {
		switch (w[0]) {
		case "join":
			Player p = new Player(w[1], new Location(server.world, 0.5, 64, 0.5));
			server.players.put(w[1], p);
			p.getInventory().setContents(inventories.getOrDefault(w[1], new ItemStack[0]));
			call(new PlayerJoinEvent(p));
			say(w[1] + " joined the game");
			break;
		case "quit":
			p = server.getPlayer(w[1]);
			call(new PlayerQuitEvent(p));
			// The quitting player's contents are kept only in this map, to be restored on the next
			// join of that name; nothing is written to disk, unlike a Minecraft server, which
			// saves player data in the world's files.
			inventories.put(p.getName(), p.getInventory().getContents());
			server.players.remove(p.getName());
			server.world.entities.remove(p);
			say(w[1] + " left the game");
			break;
		case "op":
			server.getPlayer(w[1]).setOp(true);
			say("Made " + w[1] + " a server operator");
			break;
		case "set":
			block(w, 1).setType(Material.valueOf(w[4]));
			block(w, 1).setData(w.length > 5 ? Byte.parseByte(w[5]) : 0);
			// falls through: prints the block as block does
		case "block":
			say(block(w, 1) + ": " + block(w, 1).getType() + " data " + block(w, 1).getData());
			break;
		case "spawn":
			Entity e = new Creature(EntityType.valueOf(w[1]), w[1] + "#" + ++spawned, new Location(server.world,
					Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
			say("spawned " + e);
			break;
		case "entities":
			for (Entity en : server.world.entities) {
				say(en.toString());
			}
			break;
		case "tick":
			int n = w.length > 1 ? Integer.parseInt(w[1]) : 1;
			for (int i = 0; i < n; i++) {
				server.tick();
			}
			say(n + " ticks");
			break;
		default:
			server.dispatch(server.console, line);
		}
	}

	private void player(Player p, String[] w, String rest) {
		String name = p.getName();
		Inventory inv = p.getInventory();
		switch (w[1].startsWith("/") ? "/" : w[1]) {
		case "/":
			say(name + " issued command: " + rest);
			server.dispatch(p, rest.substring(1));
			break;
		case "hold":
			p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
			say(name + " holds " + p.getInventory().getItemInMainHand());
			break;
		case "use":
			boolean hit = p.getTargetBlock(null, 5).getType() != Material.AIR, left = w.length > 2 && w[2].equals("left");
			Action a = left ? (hit ? Action.LEFT_CLICK_BLOCK : Action.LEFT_CLICK_AIR) : (hit ? Action.RIGHT_CLICK_BLOCK : Action.RIGHT_CLICK_AIR);
			say(name + " " + a + " with " + p.getInventory().getItemInMainHand());
			call(new PlayerInteractEvent(p, a));
			break;
		case "click":
			InventoryView view = p.getOpenView();
			int raw = Integer.parseInt(w[2]);
			ItemStack item = view.getItem(raw);
			say(name + " clicks slot " + raw + " of " + view.getTopInventory().getName() + ": " + item);
			// An uncancelled click just empties the clicked slot; in Minecraft the item moves onto
			// the cursor instead.
			if (!call(new InventoryClickEvent(view, p, raw)) && item != null) {
				(raw < view.getTopInventory().getSize() ? view.getTopInventory() : inv).clear(view.convertSlot(raw));
				say(name + " took " + item);
			}
			break;
		case "rename":
			int slot = Integer.parseInt(w[2]);
			AnvilInventory anvil = new AnvilInventory();
			ItemStack renamed = inv.getItem(slot).clone();
			ItemMeta meta = renamed.getItemMeta();
			meta.setDisplayName(rest.split("\\s+", 3)[2]);
			renamed.setItemMeta(meta);
			anvil.setItem(0, inv.getItem(slot));
			anvil.setItem(2, renamed);
			p.openInventory(anvil);
			// Renaming here costs nothing and happens at once; in Minecraft the player takes slot
			// 2 from an open anvil and pays experience levels.
			boolean refused = call(new InventoryClickEvent(p.getOpenView(), p, 2));
			p.closeInventory();
			if (!refused) {
				inv.setItem(slot, renamed);
			}
			say(refused ? "the anvil refused" : name + " renamed slot " + slot + ": " + renamed);
			break;
		case "craft":
			Material[] grid = new Material[9];
			for (int i = 0; i < 9; i++) {
				grid[i] = Material.valueOf(w[i + 2]);
			}
			for (ShapedRecipe r : server.recipes) {
				if (r.matches(grid)) {
					inv.addItem(r.getResult());
					say(name + " crafted " + r.getResult());
					return;
				}
			}
			say("no recipe");
			break;
		case "give":
			item = new ItemStack(Material.valueOf(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1);
			item.setDurability(w.length > 4 ? Short.parseShort(w[4]) : 0);
			inv.addItem(item);
			say("gave " + name + " " + item);
			break;
		case "tp":
			move(p, new Location(server.world, num(w, 2), num(w, 3), num(w, 4), w.length > 6 ? (float) num(w, 5) : p.getLocation().getYaw(),
					w.length > 6 ? (float) num(w, 6) : p.getLocation().getPitch()));
			break;
		case "fall":
			int blocks = Integer.parseInt(w[2]);
			for (int i = 0; i < blocks; i++) {
				p.setVelocity(new Vector(0, -1, 0));
				Location to = p.getLocation();
				to.setY(to.getY() - 1);
				move(p, to);
			}
			if (blocks - 3 > 0 && !call(new EntityDamageEvent(p, EntityDamageEvent.DamageCause.FALL))) {
				p.setHealth(Math.max(0, p.getHealth() - (blocks - 3)));
			}
			say(name + " landed, velocity " + p.getVelocity() + ", health " + Location.num(p.getHealth()));
			break;
		case "break":
			if (!call(new BlockBreakEvent(p))) {
				// A broken block drops no item, and the event carries no block; Bukkit's
				// BlockBreakEvent names the block, and the server drops its item.
				block(w, 2).setType(Material.AIR);
			}
			say("block " + block(w, 2) + ": " + block(w, 2).getType());
			break;
		case "place":
			if (!call(new BlockPlaceEvent(p))) {
				// Placing uses the held item's type but leaves the held stack unchanged, while
				// Minecraft takes one item from it.
				block(w, 2).setType(p.getInventory().getItemInMainHand().getType());
			}
			say("block " + block(w, 2) + ": " + block(w, 2).getType());
			break;
		case "drop":
			item = p.getInventory().getItemInMainHand();
			if (!call(new PlayerDropItemEvent(p))) {
				inv.clear(p.getInventory().getHeldItemSlot());
				say(name + " dropped " + item);
			}
			break;
		case "pickup":
			item = new ItemStack(Material.valueOf(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1);
			if (!call(new PlayerPickupItemEvent(p))) {
				inv.addItem(item);
				say(name + " picked up " + item);
			}
			break;
		case "die":
			List<ItemStack> drops = new ArrayList<>(Arrays.asList(inv.getContents()));
			call(new PlayerDeathEvent(p, drops));
			say(name + " died, dropping " + filled(drops));
			inv.clear();
			p.setHealth(20);
			break;
		case "food":
			p.setFoodLevel(Integer.parseInt(w[2]));
			say(name + " food " + p.getFoodLevel());
			break;
		case "status":
			Location l = p.getLocation();
			say(name + " at " + l + " yaw " + Location.num(l.getYaw()) + " pitch " + Location.num(l.getPitch()) + " health "
					+ Location.num(p.getHealth()) + " food " + p.getFoodLevel() + " effects " + p.getActivePotionEffects()
					+ " velocity " + p.getVelocity() + " view " + p.getOpenView().getTopInventory().getName());
			for (int i = 0; i < inv.getSize(); i++) {
				if (inv.getItem(i) != null) {
					say("  slot " + i + ": " + inv.getItem(i));
				}
			}
			break;
		default:
			say("Unknown action: " + w[1]);
		}
	}

	private void move(Player p, Location to) {
		if (call(new PlayerMoveEvent(p, p.getLocation(), to))) {
			say(p.getName() + " could not move");
		} else {
			p.teleport(to);
			say(p.getName() + " moved to " + to);
		}
	}

	/** Fires an event; true when a handler cancelled it. */
	private boolean call(Event e) {
		server.getPluginManager().callEvent(e);
		if (e.isCancelled()) {
			say("cancelled " + e.getClass().getSimpleName());
		}
		return e.isCancelled();
	}

	private static List<ItemStack> filled(List<ItemStack> items) {
		List<ItemStack> filled = new ArrayList<>(items);
		filled.removeIf(i -> i == null);
		return filled;
	}

	private Block block(String[] w, int i) {
		return server.world.getBlockAt((int) num(w, i), (int) num(w, i + 1), (int) num(w, i + 2));
	}

	private static double num(String[] w, int i) {
		return Double.parseDouble(w[i]);
	}

	private void say(String s) {
		server.out.println(s);
	}
}
