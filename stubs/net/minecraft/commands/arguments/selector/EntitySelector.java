// Stand-in for Minecraft's EntitySelector: finds the online player with a name.
package net.minecraft.commands.arguments.selector;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public record EntitySelector(String name) {
    /**
     * Only an exact player name matches here; Minecraft's selector also reads @ selectors.
     */
    public ServerPlayer findSinglePlayer(CommandSourceStack source) throws CommandSyntaxException {
        for (ServerPlayer player : source.server().m_6846_().m_11314_()) {
            if (player.m_6302_().equals(name)) return player;
        }
        throw new CommandSyntaxException("No player was found");
    }
}
