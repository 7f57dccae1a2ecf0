/*
 * Checks each class passive by hurting, hitting or casting through the host, then reading the
 * result on the player or on the host's zombie. Play.draws fixes what the player's random returns,
 * so each chance roll goes a chosen way; in these tests a draw below the chance triggers the
 * passive and a draw equal to it does not. Each mage is an op whose class was chosen through
 * Play.mage.
 */
package com.evlerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** Each class's passive, and the enablePassives game rule. */
class PassivesTest {

    @Test
    void pyromancerSetsItsAttackerOnFireOnAQuarterDraw() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "pyromancer");

        // 0.25 equals CHANCE, so the first hurt sets no fire; 0.24 is below it, so the attacker
        // burns for three seconds, which is 60 ticks.
        player.random = Play.draws(0.25, 0.24);
        host.hurt(player, 2);
        assertEquals(0, host.zombie.fireTicks);
        host.hurt(player, 2);
        assertEquals(60, host.zombie.fireTicks);
    }

    @Test
    void passivesStopWhileTheGameRuleIsOff() {
        GameHost host = Play.host();
        ServerPlayer pyromancer = Play.mage(host, "Steve", "pyromancer");
        ServerPlayer hemomancer = Play.mage(host, "Alex", "hemomancer");
        ServerPlayer arcanomancer = Play.mage(host, "Ann", "arcanomancer");
        // Any of these players may switch the rule, since Play.mage makes each of them an op.
        host.command(pyromancer, "/gamerule enablePassives false");

        // A 0.0 draw would make the arcanomancer's cast free, but with passives off it costs the
        // full 9.
        arcanomancer.random = Play.draws(0.0);
        assertEquals(9, host.cast(arcanomancer, "magic_missile", 1));

        pyromancer.random = Play.draws(0.0);
        host.hurt(pyromancer, 2);
        // The hemomancer is hit from health 10 and stays at 10; once the rule is back on, 15% of
        // 20, which is 3, brings it to 13.
        hemomancer.m_21153_(10);
        host.hit(hemomancer, 20);
        assertEquals(0, host.zombie.fireTicks);
        assertEquals(10, hemomancer.getHealth());

        host.command(pyromancer, "/gamerule enablePassives true");
        host.hit(hemomancer, 20);
        assertEquals(13, hemomancer.getHealth());
    }

    @Test
    void cryomancerSlowsItsAttackerAndNoOtherPassiveRuns() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "cryomancer");

        // The zombie ends with slowness 2 for 60 ticks, no fire and x still at 2.0, so no other
        // class's passive acts on the cryomancer's attacker.
        player.random = Play.draws(0.1, 0.0, 0.0);
        host.hurt(player, 2);

        assertEquals("[slowness 2 (60 ticks)]", host.zombie.effects.toString());
        assertEquals(0, host.zombie.fireTicks);
        assertEquals(2.0, host.zombie.m_20185_());
    }

    @Test
    void electromancerDealsChargedDamageAfterTwoHundredTicksUnhurt() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "electromancer");

        // After 199 unhurt ticks a hit of 4 deals 4; one more tick makes it 5, and that spends the
        // charge, so the next hit deals 4 again.
        host.tick(199);
        assertEquals(4, host.hit(player, 4));
        host.tick(1);
        assertEquals(5, host.hit(player, 4));
        assertEquals(4, host.hit(player, 4));
        host.tick(200);
        // Being hurt restarts the count, so 199 ticks later the hit is plain again.
        host.hurt(player, 1);
        host.tick(199);
        assertEquals(4, host.hit(player, 4));
    }

    @Test
    void endermancerMovesItsAttackerTwoToFiveBlocksAtItsHeight() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "endermancer");

        // With these draws the attacker lands at x -1.5 and z 0, at height 64.
        player.random = Play.draws(0.19, 0.5, 0.5);
        host.hurt(player, 2);

        assertEquals(-1.5, host.zombie.m_20185_(), 1e-9);
        assertEquals(64, host.zombie.m_20186_());
        assertEquals(0, host.zombie.m_20189_(), 1e-9);
    }

    @Test
    void hemomancerHealsFifteenPercentOfItsSpellDamageUpToEight() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "hemomancer");
        player.m_21153_(2);

        // From health 2, 15% of 20 heals 3, reaching 5; 15% of 100 would be 15 but is capped at 8,
        // reaching 13.
        host.hit(player, 20);
        assertEquals(5, player.getHealth());
        host.hit(player, 100);
        assertEquals(13, player.getHealth());
    }

    @Test
    void sylvamancerHalvesExhaustionAndRunsFasterOnGrass() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "sylvamancer");

        // The first hurt and tick leave 0.05 exhaustion, and the second hurt brings it to 0.1.
        host.hurt(player, 1);
        host.tick(1);
        assertEquals(0.05F, player.m_36324_().m_150380_());
        host.hurt(player, 1);
        host.tick(20);
        assertEquals(0.1F, player.m_36324_().m_150380_(), 1e-6);
        // Speed 1 for 40 ticks is expected where the player starts; after m_6021_ to 5, 64, 5 and
        // 40 more ticks it has run out and is not renewed.
        assertEquals("[speed 1 (40 ticks)]", player.effects.toString());

        player.m_6021_(5, 64, 5);
        host.tick(40);
        assertTrue(player.effects.isEmpty());
    }

    @Test
    void sanctomancerCastBuffsItselfAndNearbyPlayers() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "sanctomancer");
        ServerPlayer near = host.login("Alex", false);
        near.m_6021_(7, 64, 0);
        ServerPlayer far = host.login("Sam", false);
        far.m_6021_(20, 64, 0);

        // The first heal draws 0.15 and gives nothing; the second draws 0.1 and buffs the caster
        // and Alex 7 blocks away, but not Sam 20 blocks away.
        player.random = Play.draws(0.15, 0.1);
        host.cast(player, "heal", 1);
        assertTrue(player.effects.isEmpty());
        host.cast(player, "heal", 1);

        assertEquals("[regeneration 1 (100 ticks), resistance 1 (100 ticks)]", player.effects.toString());
        assertEquals(player.effects.toString(), near.effects.toString());
        assertTrue(far.effects.isEmpty());
    }
}
