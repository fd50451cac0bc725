/*
 * Handles the "sb" command and its subcommands, with one method for player senders and one for the
 * console; Main.onCommand picks between them by sender type. Each subcommand is tested with its
 * own if, so args[0] is compared against every name in turn. The player path checks a permission
 * for each subcommand, while the console path checks one only for giveBook and help. Spell changes
 * go through spellManager and are then reloaded into the shared Main.users cache. Potion counts
 * are written through Config under the target player's name, and reply texts come from messages.
 * getInfo supplies the descriptions that info prints.
 */
package me.onCommand.ralmeLio;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Commands {
	/**
	 * Always returns true, including when nothing matched, so Bukkit never falls back to printing
	 * the command's usage text.
	 */
	public static boolean onPlayerCommand(CommandSender sender, Command cmd, String label, String[] args, Main instance){
		// Only the "sb" label with at least one argument reaches the subcommands; a bare "/sb"
		// gets the too-few-arguments message instead.
		if(label.equalsIgnoreCase("sb") && args.length>0){
    	
    	// addSpell takes the target player's name in args[1] and the spell in args[2]. For
    	// example, "/sb addSpell <name> Blink" splits into ["addSpell", "<name>", "Blink"], which
    	// is exactly three arguments.
    	if(args[0].equalsIgnoreCase("addSpell") && (sender.hasPermission("ralmeLio.addSpell")))
    	{if(instance.getServer().getPlayer(args[1])!=null)
    	 	{Player p = instance.getServer().getPlayer(args[1]);
    		if(args.length==3)
    			{spellManager.addSpell(p, args[2]);
    			// A sender who targets themself gets a single message; otherwise the sender gets a
    			// confirmation naming the target, and the target is told separately.
    			if(args[1].equals(sender.getName()))
    			{p.sendMessage(messages.spell_added_msg(args[2]));}
    			else
    			{sender.sendMessage(messages.sender_spell_added_msg(args[2], args[1]));
    			instance.getServer().getPlayer(args[1]).sendMessage(messages.spell_added_msg(args[2]));}
    			// putIfAbsent creates a User for a player who is not yet cached, and LoadSpells
    			// then refreshes that entry so the change made through spellManager shows up in
    			// Main.users.
    			Main.users.putIfAbsent(p, new User(p)); Main.users.get(p).LoadSpells(instance);}
    		else
    			{sender.sendMessage(messages.to_few_arguments_msg());}}
    	else
    		{sender.sendMessage(messages.cant_find_player_msg(args[1]));}}
    	
    	// subSpell follows the same argument layout and message rules as addSpell, but removes the
    	// spell.
    	if(args[0].equalsIgnoreCase("subSpell") && (sender.hasPermission("ralmeLio.subSpell")))
	    	{if(instance.getServer().getPlayer(args[1])!=null)
	    		{
	    		Player p = instance.getServer().getPlayer(args[1]);
	    		if(args.length==3)
	    			{spellManager.subSpell(p, args[2]);
	    			if(args[1].equals(sender.getName()))
	    				{p.sendMessage(messages.spell_removed_msg(args[2]));}
	    			else
	    				{sender.sendMessage(messages.sender_spell_removed_msg(args[2], args[1]));
	    				instance.getServer().getPlayer(args[1]).sendMessage(messages.spell_removed_msg(args[2]));}
		    		Main.users.putIfAbsent(p, new User(p)); Main.users.get(p).LoadSpells(instance);}
	    		else
	    			{sender.sendMessage(messages.to_few_arguments_msg());}}
	    	else
	    		{sender.sendMessage(messages.cant_find_player_msg(args[1]));}}
    	
    	// Lists the sender's own spells, read from the keys of their User's spells map in
    	// Main.users, each followed by the text getInfo returns for it.
    	if(args[0].equalsIgnoreCase("info") && sender.hasPermission("ralmeLio.info")){
        	Player p = (Player)sender;
        	for (String spell: Main.users.get(p).spells.keySet()) {
        		p.sendMessage(ChatColor.RED + spell + ": " + ChatColor.BLUE + getInfo(spell));
        	}    		
    	}
    	
    	// Builds a book renamed with the coloured "SpellBook" name, the same item RecipeManager
    	// registers as a crafting result, and puts it in the named player's inventory. It then
    	// reruns Config.load.
    	if(args[0].equalsIgnoreCase("giveBook") && sender.hasPermission("ralmeLio.giveBook") && args.length==2){
            ItemStack book = new ItemStack(Material.BOOK);
            book = spellManager.renameItem(book, ChatColor.RED + "Spell" + ChatColor.BLUE + "Book");
            instance.getServer().getPlayer(args[1]).getInventory().addItem(book);
            instance.config.load();
    	}
    	
    	// spawnPotion adds args[2] to the count stored at "Player.<name>.ManaPotions". For
    	// example, a stored 3 and "/sb spawnPotion <name> 2" give 5. A non-numeric amount makes
    	// Integer.parseInt throw NumberFormatException.
    	if(args[0].equalsIgnoreCase("spawnPotion") && sender.hasPermission("ralmeLio.spawnPotion"))
	    	{if(instance.getServer().getPlayer(args[1])!=null)
	    		{
	    		Player p = instance.getServer().getPlayer(args[1]);
	    		if(args.length==3)
	    			{
	    			// When no count is stored yet, the amount is written as it is instead of being
	    			// added to an old value.
	    			if(instance.config.config.contains("Player." + p.getName() + ".ManaPotions"))
	    			{int oldValue = instance.config.get_int(p, "ManaPotions");
	    			instance.config.set_int(p, "ManaPotions", oldValue+Integer.parseInt(args[2]));}
	    			else{
	    				instance.config.set_int(p, "ManaPotions", Integer.parseInt(args[2]));
	    			}
	    			p.sendMessage(messages.got_potions_msg(Integer.parseInt(args[2])));
	    			}
	    		else
	    			{sender.sendMessage(messages.to_few_arguments_msg());}}
	    	else
	    		{sender.sendMessage(messages.cant_find_player_msg(args[1]));}}
    	
    	// Reruns Config.load, which rereads the config file and writes back any missing defaults.
    	if(args[0].equalsIgnoreCase("reload") && sender.hasPermission("ralmeLio.reload"))
	    	{
    		instance.config.load();
	    	sender.sendMessage(messages.config_reloaded_msg());}
	    	
	    	// Prints the usage list, each line starting with messages.pluginprefix.
	    	if(args[0].equalsIgnoreCase("help")&& sender.hasPermission("ralmeLio.help"))
	    	{
	    	 	sender.sendMessage(messages.pluginprefix + "" + ChatColor.AQUA + "         ---" + ChatColor.YELLOW + "Magic" + ChatColor.RED + "Spell" + ChatColor.BLUE + "Book" + ChatColor.AQUA + "---         ");
	 	    sender.sendMessage(messages.pluginprefix + "" + ChatColor.YELLOW + "/sb " + ChatColor.GOLD + "giveBook " + " <Player>" + ChatColor.DARK_AQUA + " Adds a SpellBook to a player's inventory.");
	    	sender.sendMessage(messages.pluginprefix + "" + ChatColor.YELLOW + "/sb " + ChatColor.GOLD + "addSpell " + " <Player> <Spell>" + ChatColor.DARK_AQUA + " Adds a Spell to a player's SpellBook.");
	    	sender.sendMessage(messages.pluginprefix + "" + ChatColor.YELLOW + "/sb " + ChatColor.GOLD + "subSpell " + " <Player> <Spell>" + ChatColor.DARK_AQUA + " Removes a Spell from a player's SpellBook.");
	    	sender.sendMessage(messages.pluginprefix + "" + ChatColor.YELLOW + "/sb " + ChatColor.GOLD + "spawnPotion " + " <Player> <Amount>" + ChatColor.DARK_AQUA + " Adds mana potions to the player's SpellBook.");
	    	sender.sendMessage((messages.pluginprefix + "" + ChatColor.YELLOW + "/sb " + ChatColor.GOLD + "reload" + ChatColor.DARK_AQUA + " Reloads the config."));
	    	sender.sendMessage((messages.pluginprefix + "" + ChatColor.YELLOW + "/sb " + ChatColor.GOLD + "help" + ChatColor.DARK_AQUA + " Try it for yourself!"));
	    		}
	    	}
	    	else{
	    		sender.sendMessage(messages.to_few_arguments_msg());
	    	}
	    	return true;
	}
	
	/**
	 * Console counterpart of onPlayerCommand. Results are written to the plugin logger instead of
	 * being sent to the sender. Only giveBook and help check permissions. Like the player method,
	 * it always returns true.
	 */
	public static boolean onConsoleCommand(CommandSender sender, Command cmd, String label, String[] args, Main instance){
		if(label.equalsIgnoreCase("sb") && args.length>0){
    	
    	if(args[0].equalsIgnoreCase("addSpell")){
    	if(instance.getServer().getPlayer(args[1])!=null)
    	 {Player p = instance.getServer().getPlayer(args[1]);
    	 if(args.length==3)
    	 {spellManager.addSpell(p, args[2]);
    	 // The console is never a player, so there is no self-target case: the target is always
    	 // told, and the log records who received what.
    	 p.sendMessage(messages.spell_added_msg(args[2]));
    	 instance.log.info(messages.sender_spell_added_msg(args[2], args[1]));
    	 Main.users.putIfAbsent(p, new User(p)); Main.users.get(p).LoadSpells(instance);}
    	else
    		{instance.log.info(messages.to_few_arguments_msg());}}
    	else
    		{instance.log.info(messages.cant_find_player_msg(args[1]));}}
    	
    	if(args[0].equalsIgnoreCase("subSpell")){
	    	if(instance.getServer().getPlayer(args[1])!=null)
	    	 {Player p = instance.getServer().getPlayer(args[1]);
	    	 if(args.length==3)
	    	 {spellManager.subSpell(p, args[2]);
	    	 p.sendMessage(messages.spell_removed_msg(args[2]));
	    	 instance.log.info(messages.sender_spell_removed_msg(args[2], args[1]));
	    	 Main.users.putIfAbsent(p, new User(p)); Main.users.get(p).LoadSpells(instance);}
	    	else
	    		{instance.log.info(messages.to_few_arguments_msg());}}
	    	else
	    		{instance.log.info(messages.cant_find_player_msg(args[1]));}}
    	
    	// Unlike the player path, giving a book from the console does not reload the config
    	// afterwards.
    	if(args[0].equalsIgnoreCase("giveBook") && sender.hasPermission("ralmeLio.giveBook") && args.length==2){
            ItemStack book = new ItemStack(Material.BOOK);
            book = spellManager.renameItem(book, ChatColor.RED + "Spell" + ChatColor.BLUE + "Book");
            instance.getServer().getPlayer(args[1]).getInventory().addItem(book);
    	}
    	
    	// Same counting rule as the player spawnPotion: the amount is added to an existing
    	// ManaPotions value, or stored as it is when there is none.
    	if(args[0].equalsIgnoreCase("spawnPotion"))
	    	{if(instance.getServer().getPlayer(args[1])!=null)
	    		{
	    		Player p = instance.getServer().getPlayer(args[1]);
	    		if(args.length==3)
	    			{
	    			if(instance.config.config.contains("Player." + p.getName() + ".ManaPotions"))
	    			{int oldValue = instance.config.get_int(p, "ManaPotions");
	    			instance.config.set_int(p, "ManaPotions", oldValue+Integer.parseInt(args[2]));}
	    			else{
	    				instance.config.set_int(p, "ManaPotions", Integer.parseInt(args[2]));
	    			}
	    			p.sendMessage(messages.got_potions_msg(Integer.parseInt(args[2])));
	    			}
	    		else
	    			{instance.log.info(messages.to_few_arguments_msg());}}
	    	else
	    		{instance.log.info(messages.cant_find_player_msg(args[1]));}}
    	
    	// Reloads the config, with no permission check on this path.
    	if(args[0].equalsIgnoreCase("reload"))
	    	{
    		instance.config.load();
	    	instance.log.info(messages.config_reloaded_msg());}
	    	
	    	if(args[0].equalsIgnoreCase("help") && sender.hasPermission("ralmeLio.help"))
	    	{
	    	 	sender.sendMessage(messages.pluginprefix + "" + ChatColor.AQUA + "         ---" + ChatColor.YELLOW + "Magic" + ChatColor.RED + "Spell" + ChatColor.BLUE + "Book" + ChatColor.AQUA + "---         ");
	 	    sender.sendMessage(messages.pluginprefix + "" + ChatColor.YELLOW + "/sb " + ChatColor.GOLD + "giveBook " + " <Player>" + ChatColor.DARK_AQUA + " Adds a SpellBook to a player's inventory.");
	    	sender.sendMessage(messages.pluginprefix + "" + ChatColor.YELLOW + "/sb " + ChatColor.GOLD + "addSpell " + " <Player> <Spell>" + ChatColor.DARK_AQUA + " Adds a Spell to a player's SpellBook.");
	    	sender.sendMessage(messages.pluginprefix + "" + ChatColor.YELLOW + "/sb " + ChatColor.GOLD + "subSpell " + " <Player> <Spell>" + ChatColor.DARK_AQUA + " Removes a Spell from a player's SpellBook.");
	    	sender.sendMessage(messages.pluginprefix + "" + ChatColor.YELLOW + "/sb " + ChatColor.GOLD + "spawnPotion " + " <Player> <Amount>" + ChatColor.DARK_AQUA + " Adds mana potions to the player's SpellBook.");
	    	sender.sendMessage((messages.pluginprefix + "" + ChatColor.YELLOW + "/sb " + ChatColor.GOLD + "reload" + ChatColor.DARK_AQUA + " Reloads the config."));
	    	sender.sendMessage((messages.pluginprefix + "" + ChatColor.YELLOW + "/sb " + ChatColor.GOLD + "help" + ChatColor.DARK_AQUA + " Try it for yourself!"));
	    		}
			
		}
		else{
		// Reached for any label other than "sb" or for an empty argument list.
		instance.log.info(messages.to_few_arguments_msg());}
	    	return true;
	}
	
	/**
	 * Compares the name case-insensitively against a fixed set of spell names, in order, and
	 * returns the first match. For example, "blink" matches "Blink". A name that matches none of
	 * them gets "No Description found!".
	 */
	public static String getInfo(String s){
		if(s.equalsIgnoreCase("BlazingStrike")){
			return "Spawns Fire infront of you!";
		}
		if(s.equalsIgnoreCase("Blink")){
			return "Blink to a target, aka. teleport to a target you look at.";
		}
		if(s.equalsIgnoreCase("Convert")){
			return "Convert 4 Hearts into 40 % of your maximal Mana.";
		}
		if(s.equalsIgnoreCase("Seed")){
			return "Works like bonemeal.";
		}
		if(s.equalsIgnoreCase("Dispel")){
			return "Clears all potion effects.";
		}
		if(s.equalsIgnoreCase("Feather")){
			return "Lets you float down to the ground nice and soft.";
		}
		if(s.equalsIgnoreCase("Feed")){
			return "Feeds 40% of max hunger.";
		}
		if(s.equalsIgnoreCase("FireRing")){
			return "Makes a ring of fire around you. Radious of 5 around the caster. Disapears after 5 seconds.";
		}
		if(s.equalsIgnoreCase("FlameStep")){
			return "Everything burns as you walk. Fire disapears after 5 seconds.";
		}
		if(s.equalsIgnoreCase("Punch")){
			return "Punches the target and dazes them for 2 seconds. Deals 3 hearts damage.";
		}
		if(s.equalsIgnoreCase("Strength")){
			return "Makes an explosion at target location.";
		}
		if(s.equalsIgnoreCase("Heal")){
			return "Heals you and nearby Players by 2 1/2 Hearts.";
		}
		if(s.equalsIgnoreCase("Invisibility")){
			return "Makes you invisible.";
		}
		if(s.equalsIgnoreCase("Invulnerability")){
			return "Makes you invulnerable!";
		}
		if(s.equalsIgnoreCase("Sight")){
			return "30 seconds where you can see in Darkness.";
		}
		if(s.equalsIgnoreCase("LeafBlending")){
			return "Go invisible for 30 seconds.";
		}
		if(s.equalsIgnoreCase("LifeSteal")){
			return "Hurts a enemy for 4 hearts, and heals yourself 4 hearts.";
		}
		if(s.equalsIgnoreCase("Lightning")){
			return "Spawns a lightning at your target Location!";
		}
		if(s.equalsIgnoreCase("NightVision")){
			return "Let you see trough the Night";
		}
		if(s.equalsIgnoreCase("Phase")){
			return "Phase through walls.";
		}
		if(s.equalsIgnoreCase("Prospect")){
			return "Tells you what ores are nearby in a radious of 3 blocks.";
		}
		if(s.equalsIgnoreCase("RayofBlindness")){
			return "Blinds nearby Players!";
		}
		if(s.equalsIgnoreCase("Repair")){
			return "Repairs a selected tool";
		}
		if(s.equalsIgnoreCase("Satisfy")){
			return "Heals and Feed you <3!";
		}
		if(s.equalsIgnoreCase("Storm")){
			return "Shoots lightning at 3 Targets around you!";
		}
		if(s.equalsIgnoreCase("Sprint")){
			return "Let you run really fast.";
		}
		if(s.equalsIgnoreCase("WaterJail")){
			return "Locks your enemy up in a cage for 5 amount of seconds.";
		}
		
		return "No Description found!";
	}

}
