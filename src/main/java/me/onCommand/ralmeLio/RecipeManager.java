/*
 * Registers a shaped crafting recipe whose result is the book renamed to the coloured "SpellBook"
 * name; Main calls it only when Config.Craftable is true.
 */
package me.onCommand.ralmeLio;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;

public class RecipeManager {
	
                
        public static void load(Main m) {
                Server server = m.getServer();
               	ItemStack book = new ItemStack(Material.BOOK);
                book = spellManager.renameItem(book, ChatColor.RED + "Spell" + ChatColor.BLUE + "Book");
                ShapedRecipe spellBook = new ShapedRecipe(book);
                // Coal sits in the four corners, paper on the four edges, and a nether star in the
                // centre, so the recipe uses 4 coal, 4 paper and 1 nether star.
                spellBook.shape(new String[] { "CPC", "PNP", "CPC"});
                spellBook.setIngredient('C', Material.COAL);
                spellBook.setIngredient('N', Material.NETHER_STAR);
                spellBook.setIngredient('P', Material.PAPER);
                server.addRecipe(spellBook);
     }

}
