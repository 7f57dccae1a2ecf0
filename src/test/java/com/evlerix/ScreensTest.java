/*
 * Opens the stats screen both by the K key and by the inventory button, then checks its buttons
 * and the rank bar it draws. The open screen is read through Minecraft.m_91087_.
 */
package com.evlerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.evlerix.client.StatsScreen;

import host.GameHost;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The stats screen. */
class ScreensTest {

    @Test
    void keyKOpensTheStatsScreenWhoseButtonsRefreshAndClose() {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "pyromancer");

        // The key only takes effect after a tick.
        host.key('k');
        assertNull(Minecraft.m_91087_().screen);
        host.tick(1);
        Screen first = Minecraft.m_91087_().screen;
        assertInstanceOf(StatsScreen.class, first);

        // Refresh puts a new screen instance in place; Done closes the screen.
        host.click("Refresh");
        assertNotSame(first, Minecraft.m_91087_().screen);
        host.click("Done");
        assertNull(Minecraft.m_91087_().screen);
    }

    @Test
    void inventoryStatsButtonOpensTheStatsScreenWithTheRankProgressBar(@TempDir Path dir) throws Exception {
        GameHost host = Play.host();
        ServerPlayer player = Play.mage(host, "Steve", "pyromancer");
        host.command(player, "/as admin rank set Steve expert");
        // Expert rank with 4000 XP fixes where the bar's fill should end.
        host.command(player, "/as admin xp set Steve 4000");

        host.run("inventory");
        host.click("Stats");
        File file = dir.resolve("stats.png").toFile();
        host.screenshot(file.getPath());

        // The two pixels sit on either side of the fill's end: the fill colour at offset 122 and
        // the empty colour at 123, on row 166.
        BufferedImage image = ImageIO.read(file);
        assertEquals(0xFF55AAFF, image.getRGB(89 + 1 + 122, 166));
        assertEquals(0xFF333333, image.getRGB(89 + 1 + 123, 166));
    }
}
