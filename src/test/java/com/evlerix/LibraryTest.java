/*
 * Calls the library helpers directly on a logged-in player: spell XP levels, mastery tiers and
 * multipliers, the tick scheduler and player stages. Only scheduleInTicks depends on the host's
 * ticks; every other call here changes or reads player data at once.
 */
package com.evlerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** The library calls. */
class LibraryTest {
    private static final String SPELL = "irons_spellbooks:firebolt";

    @Test
    void spellXpGivesTheLevelAndTheXpOfTheNextLevel() {
        ServerPlayer player = Play.host().login("Steve", false);
        // A fresh spell sits at level 1 and needs 35 XP to reach level 2.
        assertEquals(1, SpellXpUtil.getSpellLevel(player, SPELL));
        assertEquals(35, SpellXpUtil.getXPForNextLevel(player, SPELL));

        SpellXpUtil.addSpellXP(player, SPELL, 34);
        // The two adds total exactly 35, so XP accumulates and the level rises right at the
        // threshold, after which 100 is needed.
        SpellXpUtil.addSpellXP(player, SPELL, 1);
        assertEquals(2, SpellXpUtil.getSpellLevel(player, SPELL));
        assertEquals(100, SpellXpUtil.getXPForNextLevel(player, SPELL));

        // 999 XP is level 9 and 1000 is level 10, where the next-level XP reads -1.
        SpellXpUtil.setSpellXP(player, SPELL, 999);
        assertEquals(9, SpellXpUtil.getSpellLevel(player, SPELL));
        SpellXpUtil.setSpellXP(player, SPELL, 1000);
        assertEquals(10, SpellXpUtil.getSpellLevel(player, SPELL));
        assertEquals(-1, SpellXpUtil.getXPForNextLevel(player, SPELL));
    }

    @Test
    void masteryGivesTierPercentAndMultipliers() {
        ServerPlayer player = Play.host().login("Steve", false);
        // Tier boundaries traced here: 24 mastery is tier 0, 25 is tier 1, 50 is tier 2 and 200 is
        // tier 4.
        RpgUtil.setSpellMastery(player, SPELL, 24);
        assertEquals(0, RpgUtil.getSpellMasteryTier(player, SPELL));
        RpgUtil.setSpellMastery(player, SPELL, 25);
        assertEquals(1, RpgUtil.getSpellMasteryTier(player, SPELL));
        RpgUtil.setSpellMastery(player, SPELL, 200);
        assertEquals(4, RpgUtil.getSpellMasteryTier(player, SPELL));
        // At 200 mastery the percent and the damage multiplier are both 2.0 and the cooldown
        // multiplier is 0.7; at 50 it is 0.85.
        assertEquals(2.0F, RpgUtil.getSpellMasteryPercent(player, SPELL));
        assertEquals(2.0F, RpgUtil.getSpellDamageMultiplier(player, SPELL));
        assertEquals(0.7F, RpgUtil.getSpellCooldownMultiplier(player, SPELL), 1e-6);
        RpgUtil.setSpellMastery(player, SPELL, 50);
        assertEquals(2, RpgUtil.getSpellMasteryTier(player, SPELL));
        assertEquals(0.85F, RpgUtil.getSpellCooldownMultiplier(player, SPELL), 1e-6);
    }

    @Test
    void scheduledTaskRunsAfterItsServerTicks() {
        GameHost host = Play.host();
        List<String> ran = new ArrayList<>();

        // The task has not run after two of its three ticks; the third tick runs it.
        TickScheduler.scheduleInTicks(3, () -> ran.add("task"));
        host.tick(2);
        assertTrue(ran.isEmpty());
        host.tick(1);
        assertEquals(List.of("task"), ran);
    }

    @Test
    void playerStagesAreAddedOnceAndRemoved() {
        ServerPlayer player = Play.host().login("Steve", false);

        PlayerStages.add(player, "adept");
        // Adding a stage a second time keeps a single copy, and stages keep the order they were
        // added in.
        PlayerStages.add(player, "adept");
        PlayerStages.add(player, "mage");
        assertEquals(List.of("adept", "mage"), PlayerStages.all(player));
        PlayerStages.remove(player, "adept");

        assertEquals(List.of("mage"), PlayerStages.all(player));
        assertFalse(PlayerStages.has(player, "adept"));
    }
}
