package com.evlerix;

import java.util.List;

import net.minecraft.world.entity.player.Player;

public class SpellXpUtil {

    // XP requirement table for levels
    // Level 1 -> 10
    private static final List<Integer> XP_TABLE = List.of(
            0,      // Level 1
            35,     // Level 2
            100,    // Level 3
            200,    // Level 4
            310,    // Level 5
            430,    // Level 6
            560,    // Level 7
            700,    // Level 8
            850,    // Level 9
            1000    // Level 10 (max)
    );

    // Get XP for a specific spell
    public static int getSpellXP(Player player, String spellId) {
        return player.getPersistentData().m_128451_("spellxp_" + spellId);
    }

    // Add XP to a spell
    public static void addSpellXP(Player player, String spellId, int amount) {

        int value = getSpellXP(player, spellId) + amount;

        player.getPersistentData().m_128405_("spellxp_" + spellId, value);
    }

    // Set XP directly
    public static void setSpellXP(Player player, String spellId, int value) {
        player.getPersistentData().m_128405_("spellxp_" + spellId, value);
    }

    // Get the level of a spell
    public static int getSpellLevel(Player player, String spellId) {

        int xp = getSpellXP(player, spellId);

        if (xp >= 1000) return 10;
        if (xp >= 850) return 9;
        if (xp >= 700) return 8;
        if (xp >= 560) return 7;
        if (xp >= 430) return 6;
        if (xp >= 310) return 5;
        if (xp >= 200) return 4;
        if (xp >= 100) return 3;
        if (xp >= 35) return 2;

        return 1;
    }

    // Get XP needed for next level
    public static int getXPForNextLevel(Player player, String spellId) {

        int level = getSpellLevel(player, spellId);

        if (level >= 10) return -1; // max level

        return XP_TABLE.get(level);
    }
}
