/*
 * Drives the administrative commands through a GameHost and checks the progress they leave, read
 * back through RpgUtil, PlayerStages, chat and the action bar. Each test starts a fresh host, and
 * most create an op mage through Play.mage, so that player may run admin commands on itself. A
 * command's return value is read as its result: 1 when it ran and 0 when it was refused.
 */
package com.evlerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** /as admin, /arcaneascension and /aras. */
class AdminCommandsTest {

    @Test
    void asAdminRankSetGivesRankXpAndAffinityThatStay() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "pyromancer");

        // Setting expert is expected to bring 2000 XP and 30% affinity along with the rank.
        assertEquals(1, host.command(player, "/as admin rank set Steve expert"));
        // These 200 ticks cover two of the hundred-tick rank checks seen in ProgressionTest, and
        // the rank must still read expert afterwards, so those checks do not lower a rank set by
        // command.
        host.tick(200);
        // Clearing chat first keeps earlier output out of the stats text.
        player.chat.clear();
        host.command(player, "/as stats");

        assertEquals("expert", RpgUtil.getRank(player));
        assertTrue(Play.chat(player).contains("§7Magic XP: §f2000\n§7Affinity: §f30.0%"));
        assertTrue(player.actionBar.getString().contains("§dExpert §8| §e30% Affinity §8| §62000 XP"));
    }

    @Test
    void asAdminRefusesWithoutClassOrPermissionAndOutOfBounds() {
        GameHost host = Play.host();
        ServerPlayer op = host.login("Steve", true);
        ServerPlayer player = host.login("Alex", false);

        // Alex has no class, so rank and affinity changes are refused, and the reason goes to the
        // op who asked.
        assertEquals(0, host.command(op, "/as admin rank set Alex expert"));
        assertTrue(Play.chat(op).contains("§cThat player must choose a magic class before receiving a rank."));
        assertEquals(0, host.command(op, "/as admin affinity set Alex 5"));
        // Alex is not an op, so the admin branch is not offered to him and he gets the
        // unknown-command reply checked below.
        assertEquals(0, host.command(player, "/as admin xp set Alex 100"));
        // 15001 is one above the argument's bound of 15000, so the parser refuses it before any
        // handler runs.
        assertEquals(0, host.command(op, "/as admin xp set Alex 15001"));
        assertEquals(0, host.command(op, "/as admin affinity add Alex -1"));
        // Without the confirm word the reset is refused.
        assertEquals(0, host.command(op, "/as admin reset Alex"));
        // None of the refused commands may have changed Alex's XP.
        assertEquals(0, RpgUtil.getXp(player));
        assertTrue(Play.chat(op).contains("Integer must not be more than 15000, found 15001"));
        assertTrue(Play.chat(player).contains("Unknown or incomplete command"));
    }

    @Test
    void asAdminXpAffinityAndResetChangeProgress() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "electromancer");

        // 14000 plus 5000 would make 19000, but XP is expected to stop at 15000; in the same way
        // 40 plus 70 affinity stops at 100.
        host.command(player, "/as admin xp set Steve 14000");
        host.command(player, "/as admin xp add Steve 5000");
        host.command(player, "/as admin affinity set Steve 40");
        host.command(player, "/as admin affinity add Steve 70");
        assertEquals(15000, RpgUtil.getXp(player));
        assertEquals(100, RpgUtil.getAffinity(player, "lightning"));

        // Mastery is stored here so the reset can be seen to clear it: afterwards the persistent
        // data keys are only the stage list and the XP.
        RpgUtil.setSpellMastery(player, "irons_spellbooks:shock", 50);
        host.command(player, "/as admin reset Steve confirm");
        // The reset keeps the mage profession stage and drops the class and rank stages.
        assertEquals(List.of("mage"), PlayerStages.all(player));
        assertEquals(0, RpgUtil.getXp(player));
        assertEquals("[evlerix_stages, magic_xp]", player.getPersistentData().m_128431_().toString());
    }

    @Test
    void arasRankSuggestsRanksRefusesUnknownOnesAndSetsKnownOnes() throws Exception {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "endermancer");

        // The suggestions after the player name are the whole RpgUtil.RANKS list.
        assertEquals(RpgUtil.RANKS, host.complete("/aras rank Steve "));
        assertEquals(0, host.command(player, "/aras rank Steve wizard"));
        assertTrue(Play.chat(player).endsWith("§cInvalid Rank!"));
        // The long command name behaves like /aras, and the rank name is matched regardless of
        // case; master brings 6000 XP and 60% ender affinity.
        assertEquals(1, host.command(player, "/arcaneascension rank Steve MASTER"));
        assertEquals("master", RpgUtil.getRank(player));
        assertEquals(6000, RpgUtil.getXp(player));
        assertEquals(60, RpgUtil.getAffinity(player, "ender"));
    }

    @Test
    void arasXpAndFullResetNeedPermission() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "sanctomancer");
        ServerPlayer other = host.login("Alex", false);

        // XP goes 300, then 350, then the removal of 500 stops at 0 instead of going negative, and
        // the last add leaves 20, as asserted below.
        host.command(player, "/aras xp set Steve 300");
        host.command(player, "/aras xp add Steve 50");
        host.command(player, "/aras xp remove Steve 500");
        host.command(player, "/aras xp add Steve 20");
        host.command(player, "/aras xp set Alex 70");
        player.chat.clear();
        other.chat.clear();
        // The reply goes only to the asking player; Alex's own chat stays empty.
        host.command(player, "/aras xp get Alex");
        assertEquals("Alex has 70 Xp", Play.chat(player));
        assertEquals("", Play.chat(other));
        assertEquals(20, RpgUtil.getXp(player));
        // A non-op cannot change another player's XP.
        assertEquals(0, host.command(other, "/aras xp set Steve 1000"));

        // The full reset is expected to clear every stage and the inventory items and to leave
        // health at 20, whatever m_21153_ was given here.
        player.m_21153_(5);
        host.command(player, "/aras fullreset Steve");
        assertEquals(List.of(), PlayerStages.all(player));
        assertTrue(player.m_150109_().items.isEmpty());
        assertEquals(20, player.getHealth());
        assertTrue(Play.chat(player).contains("§aYour RPG character has been fully reset."));
    }
}
