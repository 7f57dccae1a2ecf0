/*
 * On login, removes four stages this mod does not use. Two seconds (40 ticks) later it opens the
 * class-selection screen through ArcaneNetwork, but only if the player still has no class.
 */
package com.evlerix;

import com.evlerix.network.ArcaneNetwork;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClassSelectionListener {

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Remove stages of classes this mod does not use
        PlayerStages.remove(player, "mage");
        PlayerStages.remove(player, "archer");
        PlayerStages.remove(player, "swordsman");
        PlayerStages.remove(player, "tank");
        // The class check runs inside the delayed task, so a class gained in the meantime prevents
        // the screen from opening.
        TickScheduler.scheduleInTicks(40, () -> {
            if (RpgUtil.getClass(player) == null) {
                ArcaneNetwork.openSelection(player);
            }
        });
    }
}
