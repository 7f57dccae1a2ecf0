// Stand-in for Minecraft's ServerPlayer: a player on the server, with its permission level.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final ServerLevel serverLevel;
    /**
     * permissionLevel is a plain field here; Minecraft takes it from the server's operator list.
     */
    public int permissionLevel;

    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.serverLevel = level;
    }

    public MinecraftServer m_20194_() {
        return serverLevel.server;
    }

    public CommandSourceStack m_20203_() {
        return new CommandSourceStack(this, m_20194_(), permissionLevel, false);
    }
}
