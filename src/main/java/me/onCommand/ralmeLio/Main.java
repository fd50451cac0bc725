/*
 * Plugin entry point. onEnable registers the listener, loads the config, optionally adds the
 * SpellBook recipe, fills the static users map for players already online, and schedules three
 * repeating synchronous tasks that call spellManager for every online player. Commands are sent to
 * Commands according to the sender type. onDisable restores the inventories of online players
 * listed in spellManager.activePlayers and marks every entry it visits as inactive.
 */
package me.onCommand.ralmeLio;

import java.util.HashMap;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
		/**
		 * These fields are created during construction; Config only keeps the reference here, and
		 * its data is loaded in onEnable.
		 */
		public final Logger log = Logger.getLogger("Minecraft");
   		public final BPlayerListener pListener = new BPlayerListener(this); 
   		public Config config = new Config(this);
		/**
		 * A static cache shared with Commands, keyed by the Player object.
		 */
		public static HashMap<Player, User> users = new HashMap<Player, User>();
        
        public void onEnable() {
                PluginManager pm = getServer().getPluginManager();
                pm.registerEvents(pListener, this);
                // Has to run before get_config_bool below, because Config has no loaded data until
                // load assigns it.
                config.load();
                startMetrics();
                log.info("Plugin Metrics loaded!");
                // Hands the plugin instance to spellManager before any of the scheduled tasks
                // below can call it.
                spellManager.setMain(this);
                // The recipe is added only when Config.Craftable is true; this key defaults to
                // true.
                if(config.get_config_bool("Config.Craftable")){
                	RecipeManager.load(this);
                }
                SpellList.Initalize();
                for (Player p : getServer().getOnlinePlayers()) {
        			users.put(p, new User(p));
        			users.get(p).LoadSpells(this);
        			}
                
        		// mana regeneration every 300 ticks
        		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
	        	{
	            	public void run()
	            		{for (Player p : getServer().getOnlinePlayers()) {
	            			spellManager.manaUpdate(p);
	            			}
	            		}
	            	}, 300, 300);    
        		// Runs spellUpdate every tick, starting one tick after enable.
        		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
		        	{
		            	public void run()
		            		{for (Player p : getServer().getOnlinePlayers()) {
		            			spellManager.spellUpdate(p);
		            			}
		            		}
		            	}, 1, 1);        
                // Runs updateInventory every 20 ticks, which is about once a second at the normal
                // 20 ticks per second.
                Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
	        	{
	            	public void run()
	            		{for (Player p : getServer().getOnlinePlayers()) {
	            			spellManager.updateInventory(p);
	            			}
	            		}
	            	}, 20, 20);      	
                
        }
        
        public void onDisable() {
        	// activePlayers is keyed by player name. An online player gets their inventory
        	// restored, while an offline one is flagged false.
        	for (String p: spellManager.activePlayers.keySet()) {
        		if(getServer().getPlayer(p)!=null)
        		{savedPlayerInventory.restoreInventory(getServer().getPlayer(p));}
        		else
        		{spellManager.activePlayers.put(p, false);}
        		
        		// Clears any flag that is still true, so every entry visited in the loop ends up
        		// false.
        		if(spellManager.activePlayers.get(p)==true){
        			spellManager.activePlayers.put(p, false);
        			}
        		}
        	config.load();
            }
        
        public void startMetrics() {
        }
        
       /**
        * Returns whatever Commands returns, and both of its methods always return true.
        */
       public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
    	   if (sender instanceof Player) {
    		   return Commands.onPlayerCommand(sender, cmd, label, args, this); 
    		   }
    	   else{ 
    		   return Commands.onConsoleCommand(sender, cmd, label, args, this);
    		   }
    	 }

    	/**
    	 * Reads the string at "Player.<Name>.<arg>" straight from getConfig, without going through
    	 * Config.
    	 */
    	public String getInfo(String Name, String arg) {
    		return this.getConfig().getString("Player." + Name + "." + arg);
    	}	       
}
