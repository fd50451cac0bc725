// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit;

public enum Material {
	AIR(0), GRASS, WATER, LEAVES, LONG_GRASS, SAPLING, YELLOW_FLOWER, RED_ROSE, FIRE, CROPS(59),
	ICE, PACKED_ICE, WATER_LILY, ANVIL, BLAZE_POWDER, BLAZE_ROD, BONE, BOOK, COAL, DIAMOND, DIAMOND_CHESTPLATE,
	EMERALD, ENDER_PEARL, EYE_OF_ENDER, FEATHER, FIREBALL, FIREWORK_CHARGE, GHAST_TEAR, INK_SACK, NETHER_STAR, PAPER, POTION,
	SPECKLED_MELON, STICK, SUGAR, SUGAR_CANE, WHEAT, WOOD_SWORD;

	private final int id;

	Material() {
		this(-1);
	}

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
