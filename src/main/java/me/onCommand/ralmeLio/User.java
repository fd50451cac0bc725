/*
 * Tracks one player's known spells as a name-to-cooldown map; LoadSpells syncs its keys to the
 * player's stored spell list, and UpdateSpellCoolDown counts each nonzero cooldown down by one.
 */
package me.onCommand.ralmeLio;

import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Player;

public class User {
	Player player;
	public HashMap<String, Integer> spells = new HashMap<>();

	public User(Player p) {
		player = p;
	}

	public void LoadSpells(Main m) {
		List<String> Spells = m.config.get_stringlist(player, "Spells");
		spells.keySet().retainAll(Spells);
		if (!Spells.isEmpty()) {
			for (String s : Spells) {
				spells.putIfAbsent(s, 0);
			}
		}
	}

	public void UpdateSpellCoolDown() {
		for (Object s : spells.keySet().toArray()) {
			String spell = s.toString();
			if (spells.get(spell) != 0)
				spells.put(spell, spells.get(spell) - 1);
		}
	}

}
