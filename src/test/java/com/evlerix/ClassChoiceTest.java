/*
 * Plays the first choices a player makes: the class screen offered after login, the /as commands
 * that show and choose a class, and /profession. The tests read the client screen through
 * Minecraft.m_91087_, along with the player's stages, inventory and chat and the host's output
 * log.
 */
package com.evlerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.GameHost;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** The class screen, /as and /profession. */
class ClassChoiceTest {

    @Test
    void classScreenButtonGivesTheClassStarterItemsChatAndSound() {
        GameHost host = Play.host();
        ServerPlayer player = host.login("Steve", false);
        // The screen shows up only after 40 ticks, with eight buttons.
        host.tick(40);
        assertEquals(8, Minecraft.m_91087_().screen.buttons.size());

        // Clicking a class closes the screen and adds the class and apprentice stages; this path
        // adds no profession stage.
        host.click("Hemomancer");

        assertNull(Minecraft.m_91087_().screen);
        assertEquals(List.of("hemomancer", "apprentice"), PlayerStages.all(player));
        List<String> items = player.m_150109_().items.stream().map(Object::toString).toList();
        // Three items come in order: a named copper spell book, a locked level 1 scroll of the
        // class's starter spell, and an inscription table.
        assertEquals(3, items.size());
        assertTrue(items.get(0).startsWith("irons_spellbooks:copper_spell_book {display:{Name:"));
        assertTrue(items.get(1).contains("irons_spellbooks:scroll {\"irons_spellbooks:spell_container\":{data:[{id:\"irons_spellbooks:blood_needles\",index:0,level:1,locked:1b}]"));
        assertEquals("irons_spellbooks:inscription_table", items.get(2));
        assertEquals("§aYou learned §eblood_needles\n§6You have awakened as a hemomancer!", Play.chat(player));
        assertTrue(host.output.contains("Steve hears minecraft:entity.wither.hurt"));
    }

    @Test
    void asCommandsShowHelpStatsAndClassAndChooseOnce() {
        GameHost host = Play.host();
        ServerPlayer player = host.login("Steve", false);
        host.command(player, "/as");
        host.command(player, "/as help");
        // /as and /as help together print fourteen lines.
        assertEquals(14, player.chat.size());
        assertTrue(Play.chat(player).contains("/as class choose <class>"));

        player.chat.clear();
        host.command(player, "/as class");
        // The plural alias works as well; both replies say that no class has been chosen.
        host.command(player, "/arcaneascensions stats");
        assertTrue(Play.chat(player).startsWith("§7You have not chosen a magic class yet."));
        assertTrue(Play.chat(player).contains("§7Class: §cNot chosen"));

        assertEquals(1, host.command(player, "/as class choose cryomancer"));
        // A class can be chosen only once: the second choice returns 0 and the first one stays.
        assertEquals(0, host.command(player, "/as class choose pyromancer"));
        player.chat.clear();
        host.command(player, "/as class");
        assertEquals("§6Magic Class: §b❄ Cryomancer", Play.chat(player));
        assertEquals("cryomancer", RpgUtil.getClass(player));
    }

    @Test
    void professionMageListsClassesWhoseClickChoosesThem() {
        GameHost host = Play.host();
        ServerPlayer player = host.login("Steve", false);

        host.command(player, "/profession mage");

        assertEquals("mage", RpgUtil.getProfession(player));
        // The classes arrive as clickable lines, and running a line's click command chooses that
        // class, as the screen button does.
        MutableComponent line = (MutableComponent) player.chat.stream()
                .filter(c -> c.getString().contains("[SYLVAMANCER]")).findFirst().orElseThrow();
        host.command(player, line.getStyle().clickEvent().value());
        assertEquals("sylvamancer", RpgUtil.getClass(player));

        // An unknown profession is refused, and the profession already chosen stays.
        assertEquals(0, host.command(player, "/profession tank"));
        assertEquals("mage", RpgUtil.getProfession(player));
    }

    @Test
    void otherProfessionsAreComingSoon() {
        GameHost host = Play.host();
        ServerPlayer player = host.login("Steve", false);

        // Archer succeeds as a command but only answers with the coming-soon line and sets no
        // profession.
        assertEquals(1, host.command(player, "/profession archer"));

        assertEquals("§eThis profession is coming soon.", Play.chat(player));
        assertNull(RpgUtil.getProfession(player));
    }
}
