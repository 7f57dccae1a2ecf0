/*
 * Opens the class selection or stats screen, replacing whatever screen is currently shown; the
 * stats screen receives the given data.
 */
package com.evlerix.client;

import com.evlerix.network.StatsDataS2C;

import net.minecraft.client.Minecraft;

public final class ClientScreens {
    private ClientScreens() {
    }

    public static void openSelection() {
        Minecraft.m_91087_().m_91152_(new ClassSelectionScreen());
    }

    public static void openStats(StatsDataS2C data) {
        Minecraft.m_91087_().m_91152_(new StatsScreen(data));
    }
}
