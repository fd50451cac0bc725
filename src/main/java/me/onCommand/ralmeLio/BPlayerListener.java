/*
 * Keeps each player's spell state in step with server events. On join it loads mana, a User and
 * saved cooldowns from the plugin config, and on quit it writes them back. While
 * spellManager.activePlayers maps a player's name to true (the spellbook is shown), block changes,
 * inventory clicks, pickups and drops are cancelled, and death swaps the drops for the saved
 * inventory. Clicking with a named book toggles the spellbook, and clicks on other slots cast
 * through spellManager.update. Feather.list entries slow falls and cancel the next fall damage,
 * which also removes the entry.
 */
package me.onCommand.ralmeLio;

import java.util.ArrayList;
import java.util.List;

import ralmeLio.Spells.Feather;
import ralmeLio.Spells.Repair;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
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
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

public class BPlayerListener implements Listener{

	/**
	 * Static and shared by every handler; each new listener overwrites it, so it must be set
	 * before any event arrives because all config access goes through it.
	 */
	static Main plugin;


	public BPlayerListener(Main instance) {
		plugin = instance;	
	}

	//load mana, user data and spell cooldowns for the joining player

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		Player p = e.getPlayer();
		// The default is written only when no key exists, so a value already stored for this
		// player is kept.
		if(!plugin.config.config.contains("Player."+p.getName()+".hasBook")) plugin.config.set_bool(p, "hasBook", false);

		spellManager.activePlayersMana.put(p, plugin.config.get_int(p, "Mana"));
		// The User must be in Main.users before LoadSpells and the cooldown loop, which both look
		// it up there.
		Main.users.put(p, new User(p));
		Main.users.get(p).LoadSpells(plugin);
		// Reads the same layout that onPlayerDisconnect writes: names from CoolDownList, and each
		// value from "CoolDown.<name>".
		for(String s : plugin.config.get_stringlist(p, "CoolDownList")){
			Main.users.get(p).spells.put(s, plugin.config.get_int(p, "CoolDown."+s));
		}
	}

	@EventHandler
	public void onPlayerDisconnect(PlayerQuitEvent e){
		Player p =e.getPlayer();
		// A player leaving with the spellbook shown is flagged inactive and gets the saved
		// inventory back before the quit completes.
		if(spellManager.activePlayers.containsKey(p.getName()) && spellManager.activePlayers.get(p.getName()) == true){
			spellManager.activePlayers.put(p.getName(), false);
			savedPlayerInventory.restoreInventory(p);	
		}
		// Mana is keyed by the Player object while activePlayers is keyed by name, and the name
		// entry is removed only when a mana entry exists.
		if(spellManager.activePlayersMana.containsKey(p)) {
			plugin.config.set_int(p, "Mana", spellManager.activePlayersMana.get(p));

			spellManager.activePlayers.remove(p.getName());
		}
		if(Main.users.containsKey(p)){
			for(String s : Main.users.get(p).spells.keySet()){
				plugin.config.set_int(p, "CoolDown."+s, Main.users.get(p).spells.get(s));
			}
			List<String> b = new ArrayList<String>();
			b.addAll(Main.users.get(p).spells.keySet());
			// The key list is stored separately because join iterates CoolDownList to find which
			// "CoolDown.<name>" values to read.
			plugin.config.set_stringlist(p, "CoolDownList", b);
		}
		Main.users.remove(p);
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		// Block edits are refused while the spellbook is shown; updateInventory resends the
		// inventory so the client does not show a used item.
		if(spellManager.activePlayers.containsKey(p.getName())){
			if(spellManager.activePlayers.get(p.getName()) == true){
				e.setCancelled(true);
				p.updateInventory();
			}
		}
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e){
		Player p = e.getPlayer();
		if(spellManager.activePlayers.containsKey(p.getName())){
			if(spellManager.activePlayers.get(p.getName()) == true){
				e.setCancelled(true);
				p.updateInventory();
			}
		}
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e){
		Player p = e.getPlayer();

		// Only the four click actions are handled, so physical actions such as stepping on plates
		// fall through.
		if(e.getAction() == Action.RIGHT_CLICK_AIR||e.getAction() == Action.RIGHT_CLICK_BLOCK||e.getAction() == Action.LEFT_CLICK_AIR||e.getAction() == Action.LEFT_CLICK_BLOCK){

			ItemStack im = p.getInventory().getItemInMainHand();
			if(im != null && im.hasItemMeta() && im.getItemMeta().hasDisplayName()){
				// Names are compared after removing colour codes and ignoring case, and the item
				// must also be a BOOK: "SpellBook" opens the spellbook (true) and "Inventory"
				// switches back (false).
				if(ChatColor.stripColor(im.getItemMeta().getDisplayName()).equalsIgnoreCase("SpellBook")){
					if(p.getInventory().getItemInMainHand().getType() == Material.BOOK) spellManager.changeInventory(p, true);
				}else if(ChatColor.stripColor(im.getItemMeta().getDisplayName()).equalsIgnoreCase("Inventory")){
					if(p.getInventory().getItemInMainHand().getType() == Material.BOOK) spellManager.changeInventory(p, false);
				}
			}
			// Held slot 0 is never cast from. When update returns true and the config flag is set,
			// the view switches back to the normal inventory, and the click is always cancelled
			// while the spellbook is active.
			if(spellManager.activePlayers.containsKey(p.getName()) && spellManager.activePlayers.get(p.getName()) == true && p.getInventory().getHeldItemSlot() != 0){
				if(spellManager.update(e) && plugin.config.get_config_bool("Config.switch_to_Invetory_after_Spell_used")) spellManager.changeInventory(p,false);
				e.setCancelled(true);
			}
			// The interaction is cancelled only when Potions.activatePotion returns true.
			if(p.getInventory().getItemInMainHand().getType() == Material.POTION) if(Potions.activatePotion(p.getInventory().getItemInMainHand(),p, plugin)) e.setCancelled(true);
		}
	}

	@EventHandler
	public void onInventoryInteract(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		// The clicked item is read only when the raw slot lies inside the top "Repair" chest, and
		// clicks in the player's own inventory pass null. Every click in this view is cancelled so
		// that nothing can be moved out.
		if(e.getInventory().getName().equalsIgnoreCase("Repair") && e.getInventory().getType() == InventoryType.CHEST){
			ItemStack i = e.getRawSlot() >= 0 && e.getRawSlot() < e.getInventory().getSize() ? e.getInventory().getItem(e.getRawSlot()) : null;
			Repair.repair(p, i, e.getInventory().getContents());
			e.setCancelled(true);
		}
		else if(spellManager.activePlayers.containsKey(p.getName()) && spellManager.activePlayers.get(p.getName()) == true){
			e.setCancelled(true);
			p.sendMessage(messages.have_to_be_in_menu_msg());
		}

	}

	@EventHandler
	public void onPlayerPickUpEvent(PlayerPickupItemEvent e){
		// Picking up items is refused while the spellbook is shown.
		if(spellManager.activePlayers.containsKey(e.getPlayer().getName()) && spellManager.activePlayers.get(e.getPlayer().getName()) == true)e.setCancelled(true);
	}

	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e){
		Player p = e.getEntity();
		if(spellManager.activePlayers.containsKey(p.getName())){
			if(spellManager.activePlayers.get(p.getName()) == true){
				// The spellbook contents are dropped from the death drops and the saved
				// inventory's items are dropped in their place, then the player is flagged
				// inactive.
				e.getDrops().clear();
				for(ItemStack i : savedPlayerInventory.getContents(p)){
					e.getDrops().add(i);
				}
				spellManager.activePlayers.put(p.getName(), false);
			}
		}
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		// This acts only on downward moves of players who are not flying.
		if (Feather.list.containsKey(e.getPlayer().getName()) && !e.getPlayer().isFlying()) {
			if (e.getFrom().getY() > e.getTo().getY()) {
				Location loc = e.getPlayer().getLocation();
				loc.setY(loc.getY()-1);
				// loc is one block below the player, so this checks the block two below. When it
				// is air, vertical speed is divided by 1.5; for example -0.9 becomes -0.6 on each
				// such move.
				if (loc.getBlock().getRelative(BlockFace.DOWN).getType() == Material.AIR) {
					Vector v = e.getPlayer().getVelocity();
					v.setY(v.getY() / 1.5);
					e.getPlayer().setVelocity(v);
				}
			}
		}
	}

	@EventHandler
	public void onDamage(EntityDamageEvent e){
		if (e.getEntity() instanceof Player){
			Player player = (Player) e.getEntity();
			// Only the first fall-damage event after casting is cancelled, because the entry is
			// removed right away.
			if (Feather.list.containsKey(player.getName()))
				if (e.getCause() == EntityDamageEvent.DamageCause.FALL) {
					e.setCancelled(true);
					Feather.list.remove(player.getName());
				}
		}
	}
	@EventHandler
	public void onPlayerDrop(PlayerDropItemEvent e){
		// Dropping items is refused while the spellbook is shown.
		if(spellManager.activePlayers.containsKey(e.getPlayer().getName()) && spellManager.activePlayers.get(e.getPlayer().getName()) == true)e.setCancelled(true);
	}

	/**
	 * At MONITOR priority this runs after the other handlers, and it skips events that are already
	 * cancelled.
	 */
	@EventHandler(priority=EventPriority.MONITOR)
	public void onInventoryClick(InventoryClickEvent event) {
		if (!event.isCancelled()) {
			Inventory inv = event.getInventory();
			if (inv instanceof AnvilInventory) {
				InventoryView view = event.getView();
				int rawSlot = event.getRawSlot();
				// A raw slot that converts to itself lies in the top (anvil) inventory, and slot 2
				// there is the result slot. Taking any result whose stripped name is "SpellBook"
				// is cancelled.
				if (rawSlot == view.convertSlot(rawSlot)) {
					if (rawSlot == 2) {
						ItemStack item = event.getCurrentItem();
						if (item != null) {
							ItemMeta meta = item.getItemMeta();
							if (meta != null) {
								if (meta.hasDisplayName()) {
									String displayName = meta.getDisplayName();
									if(ChatColor.stripColor(displayName).equalsIgnoreCase("SpellBook")){
										event.setCancelled(true);

									}
								}
							}
						}
					}
				}
			}
		}
	}

}
