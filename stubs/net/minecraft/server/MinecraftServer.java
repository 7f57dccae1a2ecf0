// Stand-in for Minecraft's MinecraftServer: its tick count, players and commands.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList players = new PlayerList();
    private final Commands commands = new Commands();
    /**
     * tickCount changes only when set from outside; nothing here ticks the server.
     */
    public int tickCount;

    public int m_129921_() {
        return tickCount;
    }

    public PlayerList m_6846_() {
        return players;
    }

    public Commands m_129892_() {
        return commands;
    }
}
