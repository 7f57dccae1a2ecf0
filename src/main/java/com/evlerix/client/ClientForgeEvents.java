/*
 * Provides client-side game-bus handlers that both lead to the same RequestStatsC2S. The
 * registered key is polled once per tick, and every InventoryScreen, subclasses included, gains a
 * Stats button. Neither handler opens a screen itself; they only send the request.
 */
package com.evlerix.client;

import com.evlerix.network.ArcaneNetwork;
import com.evlerix.network.RequestStatsC2S;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "arcaneascension", value = Dist.CLIENT)
public class ClientForgeEvents {
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Ticks fire in two phases, and keeping only END polls the key once per tick.
        if (event.phase != TickEvent.Phase.END) return;
        // The loop drains every queued press, so two presses within one tick send two requests.
        while (ClientModEvents.OPEN_STATS.m_90859_()) {
            ArcaneNetwork.CHANNEL.sendToServer(new RequestStatsC2S());
        }
    }

    /** Inserts a Stats entry into every survival inventory screen. */
    @SubscribeEvent
    public static void onInventoryScreenInit(ScreenEvent.Init.Post event) {
        if (!(event.getScreen() instanceof InventoryScreen)) return;
        // The button is offset from the screen centre rather than from the inventory's own origin,
        // so it follows the centred inventory at any window size.
        int x = event.getScreen().f_96543_ / 2 + 90;
        int y = event.getScreen().f_96544_ / 2 - 78;
        event.addListener(Button.m_253074_(Component.m_237113_("Stats"), button ->
                ArcaneNetwork.CHANNEL.sendToServer(new RequestStatsC2S())
        ).m_252987_(x, y, 48, 20).m_253136_());
    }
}
