// Stand-in for Minecraft's client: the local player and the open screen, 427 x 240 GUI pixels.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ServerPlayer player;
    public Screen screen;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public void m_91152_(Screen screen) {
        this.screen = screen;
        if (screen == null) return;
        screen.open(427, 240);
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Init.Post(screen));
    }
}
