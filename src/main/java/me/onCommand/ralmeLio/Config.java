/*
 * Wraps the plugin's FileConfiguration. load rereads the file, adds global defaults under
 * "Config.", and writes them back. The per-player getters and setters build their keys as
 * "Player.<name>.<path>". The config field is only assigned in load, so load has to run before any
 * getter or setter. Every setter saves the whole file immediately after its change.
 */
package me.onCommand.ralmeLio;

import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class Config {
        private Main plugin;
        /**
         * Public so that Commands can call contains on it directly to tell whether a player key
         * exists.
         */
        public FileConfiguration config;
       
        public Config(Main instance) {
                this.plugin = instance;
        }
       
        /**
         * reloadConfig runs before getConfig so the returned object holds the freshly read values.
         * copyDefaults(true) followed by saveConfig writes only the missing defaults into the file
         * and keeps existing values.
         */
        public void load() { 
        	plugin.reloadConfig(); 
        	config = plugin.getConfig();
        		config.addDefault("Config.MaxMana", 1000);
            	config.addDefault("Config.Craftable", true);
            	config.addDefault("Config.ManaRegen", 100);
            	config.addDefault("Config.ManaPotion", 500);
            	config.addDefault("Config.switch_to_Invetory_after_Spell_used", false);
                config.options().copyDefaults(true);
                plugin.saveConfig();
		}
       
        /**
         * Keys use the player's name. For example, get_int(p, "ManaPotions") reads
         * "Player.<name>.ManaPotions".
         */
        public boolean get_bool(Player p, String path) {
        	return config.getBoolean("Player."+p.getName()+"."+path);
        }
        public boolean get_config_bool(String path) {
        	return config.getBoolean(path);
        }
       
        public int get_int(Player p, String path) {
        	return config.getInt("Player."+p.getName()+"."+path);
        }
        public int get_config_int(String path) {
        	return config.getInt(path);
        }
       
        public String get_value(Player p, String path) {
                return config.getString("Player."+p.getName()+"."+path);
        }
        /**
         * Reads the same key as get_int.
         */
        public int int_get_value(Player p, String path) {
            return config.getInt("Player."+p.getName()+"."+path);
        }
       
        public List<String> get_stringlist(Player p, String path) {
                return config.getStringList("Player."+p.getName()+"."+path);
        }
       
        /**
         * Each setter writes one value and then saves the file right away.
         */
        public void set_bool(Player p, String path, boolean value) {
        	config.set("Player."+p.getName()+"."+path, value);
        	plugin.saveConfig();
        }
        
        public void set_int(Player p, String path, int value) {
        	config.set("Player."+p.getName()+"."+path, value);
        	plugin.saveConfig();
        }
       
        public void string_set_value(Player p, String path, String value) {
        	config.set("Player."+p.getName()+"."+path, value);
        	plugin.saveConfig();
        }
        public void int_set_value(Player p, String path, int value) {
        	config.set("Player."+p.getName()+"."+path, value);
        	plugin.saveConfig();
        }
       
        public void set_stringlist(Player p, String path, List<String> value) {
        	config.set("Player."+p.getName()+"."+path, value);
        	plugin.saveConfig();
        }
}
