/*
 * Checks what loading and joining set up: the passive game rule, the command roots, the class
 * screen sent to a new player, the spell database built from the registered spells, how login
 * treats stages, and how progress is kept through death.
 */
package com.evlerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evlerix.client.ClassSelectionScreen;

import host.GameHost;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

/** Loading, the spell database, login and death. */
class StartTest {

    @Test
    void loadRegistersTheGameRuleTheCommandsAndTheChannel() throws Exception {
        GameHost host = Play.host();
        ServerPlayer player = host.login("Steve", true);

        // The game rule starts out on.
        assertTrue(ModGameRules.arePassivesEnabled(player));
        assertTrue(host.complete("").containsAll(List.of("profession", "arcaneascension", "aras", "arcaneascensions", "as")));
        host.tick(40);
        // After 40 ticks the class screen has reached the client.
        assertInstanceOf(ClassSelectionScreen.class, Minecraft.m_91087_().screen);
    }

    @Test
    void spellDatabaseGroupsTheRegisteredSpellsBySchoolAndRarity() {
        Play.host();

        // Lookups go by school and rarity; an empty group gives null from getRandomSpell and an
        // empty list from getSpells.
        assertEquals("irons_spellbooks:icicle", SpellDatabase.getRandomSpell("ice", "common").id);
        assertEquals(List.of("irons_spellbooks:fireball"), SpellDatabase.getSpells("fire", "rare").stream().map(s -> s.id).toList());
        assertEquals("uncommon", SpellDatabase.getSpellData("irons_spellbooks:flame_wave").rarity);
        assertEquals("eldritch", SpellDatabase.getSpellData("irons_spellbooks:void_rift").school);
        assertNull(SpellDatabase.getRandomSpell("fire", "epic"));
        assertTrue(SpellDatabase.getSpells("wind", "common").isEmpty());
    }

    @Test
    void loginRemovesProfessionStagesAndOffersTheClassScreenOnlyWithoutAClass() {
        GameHost host = Play.host();
        ServerPlayer player = host.login("Steve", false);
        host.tick(39);
        assertNull(Minecraft.m_91087_().screen);
        host.tick(1);
        assertInstanceOf(ClassSelectionScreen.class, Minecraft.m_91087_().screen);

        // Closing the screen with m_91152_(null) lets the later check see whether a new login
        // opens it again.
        Minecraft.m_91087_().m_91152_(null);
        PlayerStages.add(player, "mage");
        PlayerStages.add(player, "archer");
        PlayerStages.add(player, "pyromancer");
        // A new login drops the profession stages while keeping the class, and with a class chosen
        // no screen is offered.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        host.tick(40);
        assertEquals(List.of("pyromancer"), PlayerStages.all(player));
        assertNull(Minecraft.m_91087_().screen);
    }

    @Test
    void deathKeepsAllProgress() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "pyromancer");
        host.command(player, "/as admin rank set Steve adept");

        // Death yields a new player object, which must keep the stages, the 500 XP and the 10%
        // fire affinity that adept gave.
        ServerPlayer respawned = host.die(player);

        assertFalse(respawned == player);
        assertEquals(List.of("mage", "pyromancer", "adept"), PlayerStages.all(respawned));
        assertEquals(500, RpgUtil.getXp(respawned));
        assertEquals(10, RpgUtil.getAffinity(respawned, "fire"));
    }
}
