/*
 * Walks a mage through progression: the action-bar HUD, automatic rank-ups, the checks that cancel
 * a cast, what a cast earns, mana cost and attributes. host.cast is read as the mana the cast
 * cost, or -1 when the cast was cancelled, so one value shows both cost and refusal. Rank, XP and
 * affinity are set through /as admin, and periodic work is reached by ticking the host.
 */
package com.evlerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;
import java.util.function.Supplier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import org.junit.jupiter.api.Test;

/** The HUD, ranks, cast restrictions, what a cast earns and the attributes. */
class ProgressionTest {

    @Test
    void hudShowsProfessionClassRankAffinityAndXpEveryTwentyTicks() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "sylvamancer");
        // 42.6 affinity appears rounded to 43% on the bar.
        host.command(player, "/as admin affinity set Steve 42.6");

        // Nothing is drawn before the 20th tick.
        host.tick(19);
        assertTrue(player.actionBar == null);
        host.tick(1);

        assertEquals("§5✦ Mage §8| §a🌿 Sylvamancer §8| §aApprentice §8| §e43% Affinity §8| §60 XP", player.actionBar.getString());
    }

    @Test
    void rankRisesEveryHundredTicksToTheHighestRankWhoseXpAndAffinityAreMet() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "cryomancer");
        // 6000 XP meets master's XP, but 29 affinity falls short of expert's 30, so the check at
        // the 100th tick picks adept, the highest rank whose XP and affinity are both met.
        host.command(player, "/as admin xp set Steve 6000");
        host.command(player, "/as admin affinity set Steve 29");

        host.tick(99);
        assertEquals("apprentice", RpgUtil.getRank(player));
        host.tick(1);
        assertEquals("adept", RpgUtil.getRank(player));
        assertTrue(Play.chat(player).contains("§aApprentice §7➜ §9Adept"));

        // Full XP and affinity reach grandmage, announced with the line about Eldritch spells.
        host.command(player, "/as admin xp set Steve 15000");
        host.command(player, "/as admin affinity set Steve 100");
        host.tick(100);
        assertEquals("grandmage", RpgUtil.getRank(player));
        assertTrue(Play.chat(player).endsWith("§dYou have become a GRANDMAGE!\n§7You may now cast Eldritch spells.\n§5════════════════════════════"));
    }

    @Test
    void castIsCancelledWithoutProfessionOrClassAndForAnotherSchool() {
        GameHost host = Play.host();
        ServerPlayer player = host.login("Steve", true);
        // Without a profession, and then without a class, the cast is cancelled and the reason
        // goes to chat.
        assertEquals(-1, host.cast(player, "firebolt", 1));
        assertEquals("§cYou are not a Mage!", Play.chat(player));

        host.command(player, "/profession mage");
        player.chat.clear();
        assertEquals(-1, host.cast(player, "firebolt", 1));
        assertEquals("§cYou have not chosen a magic class yet!", Play.chat(player));

        host.command(player, "/as class choose pyromancer");
        player.chat.clear();
        // Icicle is ice magic, so the pyromancer's cast is refused, while firebolt costs 14.
        assertEquals(-1, host.cast(player, "icicle", 1));
        assertEquals("§cYou are a 🔥 Pyromancer and cannot cast ice magic!", Play.chat(player));
        assertEquals(14, host.cast(player, "firebolt", 1));
    }

    @Test
    void castAboveTheRankRarityIsCancelledAndEldritchIsLeftToGrandmages() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "pyromancer");

        // As apprentice, the uncommon flame_wave and firebolt at level 4 are both too high, and
        // eldritch void_touch is refused as well.
        assertEquals(-1, host.cast(player, "flame_wave", 1));
        assertEquals(-1, host.cast(player, "firebolt", 4));
        assertTrue(Play.chat(player).endsWith("§cYour rank is too low to cast firebolt!"));
        assertEquals(-1, host.cast(player, "void_touch", 1));

        host.command(player, "/as admin rank set Steve archmage");
        // Archmage still cannot cast eldritch spells but can cast firebolt at level 10; void_rift
        // goes through only after grandmage.
        assertEquals(-1, host.cast(player, "void_touch", 1));
        assertTrue(host.cast(player, "firebolt", 10) > 0);
        host.command(player, "/as admin rank set Steve grandmage");
        assertTrue(host.cast(player, "void_rift", 1) > 0);
    }

    @Test
    void castEarnsXpMasteryAndAffinityByRarityUpToTheirCaps() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "pyromancer");

        // A level 1 firebolt earns 3 XP, 1 mastery and 0.05 fire affinity.
        host.cast(player, "firebolt", 1);
        assertEquals(3, RpgUtil.getXp(player));
        assertEquals(1, RpgUtil.getSpellMastery(player, "irons_spellbooks:firebolt"));
        assertEquals(0.05F, RpgUtil.getAffinity(player, "fire"));

        host.command(player, "/as admin rank set Steve grandmage");
        // 297 plus this cast's gain is held at the 300 cap, and XP and affinity end at 15000 and
        // 100.
        RpgUtil.setSpellMastery(player, "irons_spellbooks:fireball", 297);
        host.cast(player, "fireball", 1);
        assertEquals(15000, RpgUtil.getXp(player));
        assertEquals(300, RpgUtil.getSpellMastery(player, "irons_spellbooks:fireball"));
        assertEquals(100, RpgUtil.getAffinity(player, "fire"));
        // Starting from 0 XP, a level 5 fireball earns 32.
        host.command(player, "/as admin xp set Steve 0");
        host.cast(player, "fireball", 5);
        assertEquals(32, RpgUtil.getXp(player));
    }

    @Test
    void affinityLowersManaCostByUpToThirtyPercent() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "pyromancer");

        host.command(player, "/as admin affinity set Steve 50");
        // Firebolt's cost of 14 drops to 12 at 50 affinity and to 10 at 100.
        assertEquals(12, host.cast(player, "firebolt", 1));
        host.command(player, "/as admin affinity set Steve 100");
        assertEquals(10, host.cast(player, "firebolt", 1));
    }

    @Test
    void arcanomancerCastsFreeOnAFifteenPercentDraw() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "arcanomancer");

        // A 0.14 draw makes the cast free; 0.15 pays the full 9.
        player.random = Play.draws(0.14, 0.15);
        assertEquals(0, host.cast(player, "magic_missile", 1));
        assertEquals(9, host.cast(player, "magic_missile", 1));
    }

    @Test
    void attributesFollowXpMasteryAndRankEveryTwentyTicks() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "pyromancer");
        host.command(player, "/as admin rank set Steve expert");
        RpgUtil.setSpellMastery(player, "irons_spellbooks:firebolt", 150);

        // Until the 20th tick the attributes keep their base values, such as 100 max mana.
        host.tick(19);
        assertEquals(100, attribute(player, AttributeRegistry.MAX_MANA));
        host.tick(1);

        // With expert rank and 150 firebolt mastery, the update gives 120 max mana, 1.20 mana
        // regen and 1.25 fire spell power, and ice power stays 1.0.
        assertEquals(120, attribute(player, AttributeRegistry.MAX_MANA));
        assertEquals(1.25, attribute(player, AttributeRegistry.FIRE_SPELL_POWER), 1e-9);
        assertEquals(1.0, attribute(player, AttributeRegistry.ICE_SPELL_POWER));
        assertEquals(1.20, attribute(player, AttributeRegistry.MANA_REGEN));
    }

    /**
     * Reads an attribute's current value from the player through m_21204_ and m_22146_, resolving
     * the registry supplier at call time.
     */
    private static double attribute(ServerPlayer player, Supplier<Attribute> attribute) {
        return player.m_21204_().m_22146_(attribute.get()).getValue();
    }
}
