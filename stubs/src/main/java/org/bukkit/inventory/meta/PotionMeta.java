// Part of the stand-in for the Bukkit API and a Minecraft server (stubs/): not Bukkit, not a server.
package org.bukkit.inventory.meta;

/** The meta of a POTION item. */
public class PotionMeta extends ItemMeta {
}
