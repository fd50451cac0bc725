/*
 * Casts each spell from the menu and checks its effect on blocks, on Steve and on nearby entities,
 * reading types, potion effects, health, mana and the server's printed lines. Tests that must set
 * health or mana first call caster and Game.cast directly instead of the helper. Timed effects are
 * checked by running ticks, 20 to the second.
 */
package me.onCommand.ralmeLio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each spell cast from the spell menu by Steve, who stands at 0.5 64 0.5 looking to +Z. */
class SpellsTest {
	@TempDir
	File root;
	Game game;
	Player steve;

	@BeforeEach
	void start() throws Exception {
		game = new Game(root);
	}

	/**
	 * The setup lines run once the menu is open and before the cast, so a tp there sets where
	 * Steve stands and looks.
	 */
	String cast(String spell, String... setup) {
		steve = game.caster("Steve", spell);
		game.run(setup);
		return game.cast("Steve", spell);
	}

	String block(int x, int y, int z) {
		return game.server.world.getBlockAt(x, y, z).getType().toString();
	}

	/**
	 * Null when the entity has no effect of that type.
	 */
	PotionEffect effect(Entity e, PotionEffectType type) {
		for (PotionEffect effect : e.getActivePotionEffects()) {
			if (effect.getType() == type) {
				return effect;
			}
		}
		return null;
	}

	@Test
	void blazingStrikeRunsFireAheadThenGoes() {
		cast("BlazingStrike");
		// Fire advances one block per tick along +Z: one block ahead after the first tick, five
		// after five, and on the sixth both are gone.
		game.run("tick");
		assertEquals("FIRE", block(0, 64, 1));
		game.run("tick 4");
		assertEquals("FIRE", block(0, 64, 5));
		game.run("tick");
		assertEquals("AIR AIR", block(0, 64, 1) + " " + block(0, 64, 5));
	}

	@Test
	void blinkTeleportsToTheBlockLookedAt() {
		// Yaw 90 looks toward -X; the sight line meets the ice at -9 65 0 and Steve lands on top
		// of it, at x -8.5 and y 66, keeping his yaw.
		cast("Blink", "set -9 65 0 ICE", "Steve tp 0.5 64 0.5 90 0");
		assertEquals("-8.5 66 0.5 yaw 90.0", steve.getLocation() + " yaw " + steve.getLocation().getYaw());
	}

	@Test
	void convertTurnsHealthIntoMana() {
		steve = game.caster("Steve", "Convert");
		spellManager.activePlayersMana.put(steve, 100);
		game.cast("Steve", "Convert");
		// 4 health buys 400 mana: 20 becomes 16 and 100 becomes 500.
		assertEquals(16, steve.getHealth());
		assertEquals(500, game.mana("Steve"));
	}

	@Test
	void seedGrowsCropsAndSaplings() {
		// Pitch 30 tilts the view down onto the crop two blocks ahead, whose data goes from 2 to
		// 7.
		cast("Seed", "set 0 64 2 CROPS 2", "Steve tp 0.5 64 0.5 0 30");
		assertEquals(7, game.server.world.getBlockAt(0, 64, 2).getData());
		game.run("set 0 64 2 SAPLING 2", "tick 340");
		// The sapling with data 2 gives a BIRCH tree and its own block turns to air.
		assertTrue(game.cast("Steve", "Seed").contains("tree BIRCH at 0 64 2"));
		assertEquals("AIR", block(0, 64, 2));
	}

	@Test
	void dispelClearsTheEffects() {
		steve = game.caster("Steve", "Dispel", "Sight");
		game.cast("Steve", "Sight");
		game.cast("Steve", "Dispel");
		assertTrue(steve.getActivePotionEffects().isEmpty());
	}

	@Test
	void featherSavesFromTheFallAndSprintHasItsOwnItem() {
		steve = game.caster("Steve", "Feather", "Sprint");
		game.cast("Steve", "Feather");
		assertNull(effect(steve, PotionEffectType.SPEED));
		// A ten-block fall right after Feather costs no health; the next one costs 7, so Feather
		// saves only the first.
		game.run("Steve tp 0.5 74 0.5", "Steve fall 10");
		assertEquals(20, steve.getHealth());
		game.run("Steve tp 0.5 74 0.5", "Steve fall 10");
		assertEquals(13, steve.getHealth());
		game.cast("Steve", "Sprint");
		assertEquals(1, effect(steve, PotionEffectType.SPEED).getAmplifier());
	}

	@Test
	void feedFillsFoodByEightUpToTwenty() {
		steve = game.caster("Steve", "Feed");
		steve.setFoodLevel(10);
		game.cast("Steve", "Feed");
		// Feed adds 8: 10 becomes 18, while 15 stops at 20; the 400 ticks pass before the second
		// cast.
		assertEquals(18, steve.getFoodLevel());
		steve.setFoodLevel(15);
		game.run("tick 400");
		game.cast("Steve", "Feed");
		assertEquals(20, steve.getFoodLevel());
	}

	@Test
	void fireRingBurnsFiveSeconds() {
		cast("FireRing");
		game.run("tick");
		// The ring runs at radius 5 on the axes and leaves the inside, such as 2 64 2, untouched.
		assertEquals("FIRE FIRE AIR", block(5, 64, 0) + " " + block(0, 64, -5) + " " + block(2, 64, 2));
		game.run("tick 100");
		assertEquals("AIR AIR", block(5, 64, 0) + " " + block(0, 64, -5));
	}

	@Test
	void flameStepBurnsWhereTheCasterWalks() {
		cast("FlameStep");
		// Fire goes where Steve stands each tick: 0 64 0 on the first, 3 64 0 after the tp.
		game.run("tick", "Steve tp 3.5 64 0.5", "tick");
		assertEquals("FIRE FIRE", block(0, 64, 0) + " " + block(3, 64, 0));
		game.run("tick 99");
		// Each fire lasts 100 ticks from its own tick, so the first goes out one tick before the
		// second.
		assertEquals("AIR FIRE", block(0, 64, 0) + " " + block(3, 64, 0));
	}

	@Test
	void punchHurtsAndSlowsNearbyPlayers() {
		game.run("join Alex", "join Bob", "Bob tp 20 64 0");
		cast("Punch", "Alex tp 5 64 0");
		// Alex, 5 blocks off, loses 6 health and gets Slowness amplifier 3; Bob at 20 is out of
		// reach.
		assertEquals(14, game.player("Alex").getHealth());
		assertEquals(3, effect(game.player("Alex"), PotionEffectType.SLOW).getAmplifier());
		assertEquals(20, game.player("Bob").getHealth());
	}

	@Test
	void strengthExplodesAtTheBlockLookedAt() {
		assertTrue(cast("Strength", "set 0 65 9 ICE").contains("explosion of power 7.0 at 0 65 9"));
	}

	@Test
	void healHealsTheCasterAndNearbyPlayers() {
		game.run("join Alex", "Alex tp 5 64 0");
		game.player("Alex").setHealth(10);
		steve = game.caster("Steve", "Heal");
		steve.setHealth(17);
		game.cast("Steve", "Heal");
		// Heal gives 5: Alex goes from 10 to 15, while Steve's 17 stops at 20.
		assertEquals(15, game.player("Alex").getHealth());
		assertEquals(20, steve.getHealth());
	}

	@Test
	void invisibilityMakesInvisible() {
		cast("Invisibility");
		assertTrue(effect(steve, PotionEffectType.INVISIBILITY) != null);
	}

	@Test
	void invulnerabilityGivesResistanceFive() {
		cast("Invulnerability");
		// Amplifier 4 is level five.
		assertEquals(4, effect(steve, PotionEffectType.DAMAGE_RESISTANCE).getAmplifier());
	}

	@Test
	void sightSeesInTheDarkForThirtySeconds() {
		cast("Sight");
		assertEquals(600, effect(steve, PotionEffectType.NIGHT_VISION).getDuration());
	}

	@Test
	void leafBlendingIsInvisibleForThirtySeconds() {
		cast("LeafBlending");
		assertEquals(600, effect(steve, PotionEffectType.INVISIBILITY).getDuration());
		game.run("tick 600");
		assertNull(effect(steve, PotionEffectType.INVISIBILITY));
	}

	@Test
	void lifeStealTakesEightHealthFromTheFirstInSight() {
		game.run("spawn ZOMBIE 0.5 64 3.5");
		steve = game.caster("Steve", "LifeSteal");
		steve.setHealth(10);
		// The zombie 3 blocks ahead loses 8, 20 to 12, Steve gains 8, 10 to 18, and the cast costs
		// 50 mana.
		game.cast("Steve", "LifeSteal");
		assertEquals(12, game.server.world.entities.get(0).getHealth());
		assertEquals(18, steve.getHealth());
		assertEquals(950, game.mana("Steve"));
	}

	@Test
	void lightningStrikesTheBlockLookedAt() {
		assertTrue(cast("Lightning", "set 0 65 9 ICE").contains("lightning at 0 65 9"));
	}

	@Test
	void nightVisionSeesInTheNight() {
		cast("NightVision");
		assertTrue(effect(steve, PotionEffectType.NIGHT_VISION) != null);
	}

	@Test
	void phaseGoesThroughTheWallAhead() {
		cast("Phase", "set 0 64 1 ICE", "set 0 65 1 ICE", "set 0 64 2 ICE");
		// The wall fills z 1 at both heights and z 2 at the feet; Steve lands at z 3.5, the first
		// free place past it.
		assertEquals("0.5 64 3.5", steve.getLocation().toString());
	}

	@Test
	void spellsWithNothingToWorkOnTakeNothing() {
		game.run("spawn ZOMBIE 0.5 64 3.5", "set 0 65 2 ICE");
		steve = game.caster("Steve", "LifeSteal", "Phase", "Convert");
		game.cast("Steve", "LifeSteal");
		game.cast("Steve", "Phase");
		steve.setHealth(3);
		assertTrue(game.cast("Steve", "Convert").contains("That would kill you!"));
		assertEquals(20, game.server.world.entities.get(0).getHealth());
		assertEquals("0.5 64 0.5", steve.getLocation().toString());
		assertEquals(1000, game.mana("Steve"));
		assertEquals(3, steve.getHealth());
		// The regex drops each entry at cooldown 0, so an empty result means none of the three
		// started a cooldown, and mana 1000 shows none was charged.
		assertEquals("{}", Main.users.get(steve).spells.toString().replaceAll("\\w+=0,? ?", ""));
	}

	@Test
	void prospectListsTheBlockTypesAround() {
		assertTrue(cast("Prospect", "set 2 64 2 ICE").contains("Nearby block types: GRASS, AIR, ICE, "));
	}

	@Test
	void rayOfBlindnessBlindsEntitiesNearby() {
		game.run("spawn ZOMBIE 5 64 5");
		cast("RayofBlindness");
		assertTrue(effect(game.server.world.entities.get(0), PotionEffectType.BLINDNESS) != null);
	}

	@Test
	void repairMendsTheClickedItemAndGivesTheInventoryBack() {
		steve = game.caster("Steve", "Repair");
		// use closes the menu, the sword goes into slot 1, and using the book in slot 0 opens the
		// menu again.
		game.run("Steve use", "Steve give WOOD_SWORD 1 30", "Steve hold 0", "Steve use");
		game.cast("Steve", "Repair");
		// Slot 37 repairs nothing; slot 1, which holds the sword, does, and afterwards the
		// inventory is back with the SpellBook in slot 0.
		assertFalse(game.run("Steve click 37").contains("repaired"));
		assertTrue(game.run("Steve click 1").contains("[Steve] [SpellBook] Your item has been repaired!"));
		assertEquals("WOOD_SWORD x1", steve.getInventory().getItem(1).toString());
		assertEquals("BOOK x1 'SpellBook'", steve.getInventory().getItem(0).toString());
	}

	@Test
	void quittingWithTheRepairChestOpenGivesTheInventoryBack() {
		steve = game.caster("Steve", "Repair");
		game.cast("Steve", "Repair");
		game.run("quit Steve", "join Steve");
		assertEquals("BOOK x1 'SpellBook'", steve.getInventory().getItem(0).toString());
	}

	@Test
	void satisfyFillsHealthAndFood() {
		steve = game.caster("Steve", "Satisfy");
		steve.setHealth(5);
		steve.setFoodLevel(5);
		game.cast("Steve", "Satisfy");
		assertEquals("20.0 20", steve.getHealth() + " " + steve.getFoodLevel());
	}

	@Test
	void stormStrikesAtMostFiveEntitiesNearby() {
		game.run("spawn ZOMBIE 5 64 5", "spawn ZOMBIE 5 64 6", "spawn PIG 5 64 7", "spawn COW 6 64 5", "spawn SHEEP 7 64 5",
				"spawn ZOMBIE 8 64 8", "spawn ZOMBIE 30 64 30");
		String out = cast("Storm");
		// Of the seven entities spawned, exactly five are struck, one of them the zombie at 5 64
		// 5.
		assertEquals(5, out.split("lightning at").length - 1, out);
		assertTrue(out.contains("lightning at 5 64 5"), out);
	}

	@Test
	void waterJailRingsTheBlockLookedAtWithIceForTenSeconds() {
		cast("WaterJail", "set 0 65 9 ICE");
		game.run("tick");
		// After one tick ice stands two blocks out from the target, one and two levels above it;
		// 200 ticks later it is air again.
		assertEquals("ICE ICE ICE", block(0, 66, 11) + " " + block(2, 67, 9) + " " + block(-2, 66, 8));
		game.run("tick 200");
		assertEquals("AIR AIR", block(0, 66, 11) + " " + block(2, 67, 9));
	}
}
