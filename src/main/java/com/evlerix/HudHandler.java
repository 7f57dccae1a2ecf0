/*
 * Once a second, sends every online player a one-line status made of profession, class, rank,
 * rounded affinity for their class's school, and XP. It runs only in the END phase of a server
 * tick and only when a server is available. Every value is read again from RpgUtil on each update,
 * and nothing is cached between ticks.
 */
package com.evlerix;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class HudHandler {

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {

        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server =
                ServerLifecycleHooks.getCurrentServer();

        if (server == null) return;

        // Update every 20 ticks (~1 second)
        if (server.m_129921_() % 20 != 0) return;

        // The loop is reached only when the counter is a multiple of 20; for example, 40 passes,
        // while 41 through 59 return early.
        for (ServerPlayer player : server.m_6846_().m_11314_()) {

            String classId = RpgUtil.getClass(player);
            // Default when the player has no class
            int affinity = 0;

            if (classId != null) {
                // Math.round turns the float into an int, so 12.5 shows as 13 and 12.4 as 12; a
                // player with no class shows 0.
                affinity = Math.round(RpgUtil.getAffinity(player, RpgConstants.CLASSES.get(classId).school));
            }

            // The § codes set the colour of each segment and the separators between them.
            player.m_5661_(
                    Component.m_237113_(
                            RpgUtil.getProfessionDisplay(player)
                                    + " §8| "
                                    + RpgUtil.getClassDisplay(player)
                                    + " §8| "
                                    + RpgUtil.getRankDisplay(player)
                                    + " §8| §e"
                                    + affinity
                                    + "% Affinity"
                                    + " §8| §6"
                                    + RpgUtil.getXp(player)
                                    + " XP"
                    ),
                    true
            );
        }
    }
}
