/*
 * Static game-data tables that the handlers read: ranks with their XP and affinity thresholds,
 * classes keyed by id with their school and chat styling, and professions. CLASSES and PROFESSIONS
 * are LinkedHashMaps filled in static blocks, so iteration follows insertion order, and that order
 * sets the order of the printed class list and of the profession subcommands.
 */
package com.evlerix;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RpgConstants {

	public static final Map<String, String> ALLOWED_RARITY = Map.of(
	    "apprentice", "common",
	    "adept", "uncommon",
	    "runic", "rare",
	    "master", "epic",
	    "archmage", "legendary"
	);

	/**
	 * Holds the same eight school strings that the ClassInfo entries below use.
	 */
	public static final List<String> SCHOOLS = List.of(
			"fire",
			"ice",
			"lightning",
			"holy", // Sanctomancer
			"blood",
			"nature",
			"evocation", // Arcanomancer
			"ender");

	/**
	 * The rows go up in both xp and affinity because RankSystemListener takes the last row a
	 * player meets; manaRegen rises from 1.05 to 1.50 across the six rows.
	 */
	public static final List<RankInfo> RANKS = List.of(new RankInfo("apprentice", 0, 0, 1.05),
			new RankInfo("adept", 500, 10, 1.10), new RankInfo("expert", 2000, 30, 1.20),
			new RankInfo("master", 6000, 60, 1.30), new RankInfo("archmage", 14000, 90, 1.40),
			new RankInfo("grandmage", 15000, 100, 1.50));

	/**
	 * Keys are the class ids that ProfessionCommand puts into the class choose click command, and
	 * each entry carries its school string (fire, ice and so on), which the handlers look up by
	 * id.
	 */
	public static final Map<String, ClassInfo> CLASSES = new LinkedHashMap<>();
	static {
		CLASSES.put("arcanomancer", new ClassInfo("arcanomancer", "Arcanomancer", "evocation", "§d", "✦",
				"Evocation Magic Specialist", "Mana Overflow", "minecraft:entity.enchanting_table.use"));

		CLASSES.put("pyromancer", new ClassInfo("pyromancer", "Pyromancer", "fire", "§c", "🔥",
				"Fire Magic Specialist", "Ember Skin", "minecraft:entity.blaze.ambient"));

		CLASSES.put("cryomancer", new ClassInfo("cryomancer", "Cryomancer", "ice", "§b", "❄",
				"Ice Magic Specialist", "Frostbite Counter", "minecraft:block.glass.break"));

		CLASSES.put("endermancer", new ClassInfo("endermancer", "Endermancer", "ender", "§5", "☠",
				"Ender Magic Specialist", "Phase Step", "minecraft:entity.enderman.teleport"));

		CLASSES.put("hemomancer", new ClassInfo("hemomancer", "Hemomancer", "blood", "§4", "🩸",
				"Blood Magic Specialist", "Lifesteal", "minecraft:entity.wither.hurt"));

		CLASSES.put("sylvamancer", new ClassInfo("sylvamancer", "Sylvamancer", "nature", "§a", "🌿",
				"Nature Magic Specialist", "Overgrowth", "minecraft:block.grass.break"));

		CLASSES.put("sanctomancer", new ClassInfo("sanctomancer", "Sanctomancer", "holy", "§e", "✚",
				"Holy Magic Specialist", "Blessed Vitality", "minecraft:entity.player.levelup"));

		CLASSES.put("electromancer", new ClassInfo("electromancer", "Electromancer", "lightning", "§9", "⚡",
				"Lightning Magic Specialist", "Static Charge", "minecraft:entity.lightning.thunder"));

	}

	/**
	 * Keys also serve as the /profession subcommand names and as the stage names that PlayerStages
	 * stores; only mage is granted, and the others get a coming-soon message.
	 */
	public static final Map<String, ProfessionInfo> PROFESSIONS = new LinkedHashMap<>();
	static {
		PROFESSIONS.put("mage", new ProfessionInfo("mage", "Mage", "§5", "✦",
				"Master the arcane arts through powerful spells and ancient knowledge."));

		PROFESSIONS.put("swordsman", new ProfessionInfo("swordsman", "Swordsman", "§c", "⚔",
				"Stand at the front lines with unmatched skill, steel, and discipline."));

		PROFESSIONS.put("archer", new ProfessionInfo("archer", "Archer", "§2", "🏹",
				"Strike from afar with deadly precision before your enemies can react."));

		PROFESSIONS.put("tank", new ProfessionInfo("tank", "Tank", "§9", "🛡",
				"Become an unbreakable fortress, protecting allies while enduring impossible odds."));
	}
	
	public static final List<Integer> MASTERY_LEVELS = List.of(
		    25, 50, 100, 200, 300
		);
}
