// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class ShapedRecipe {
	private final ItemStack result;
	private String[] rows = new String[0];
	private final Map<Character, Material> ingredients = new HashMap<>();

	public ShapedRecipe(ItemStack result) {
		this.result = result;
	}

	public ShapedRecipe shape(String... rows) {
		this.rows = rows;
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material m) {
		ingredients.put(key, m);
		return this;
	}

	public ItemStack getResult() {
		return result.clone();
	}

	/** Whether a 3x3 grid, row by row, holds this recipe's shape. */
	public boolean matches(Material[] grid) {
		for (int i = 0; i < 9; i++) {
			int r = i / 3, c = i % 3;
			Material want = r < rows.length && c < rows[r].length() ? ingredients.get(rows[r].charAt(c)) : null;
			if (grid[i] != (want == null ? Material.AIR : want)) {
				return false;
			}
		}
		return true;
	}
}
