// Stand-in for Minecraft's CommandSourceStack: who runs a command, at which permission level.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CommandSourceStack {
    private final Entity entity;
    private final MinecraftServer server;
    private final int permission;
    private final boolean silent;

    public CommandSourceStack(Entity entity, MinecraftServer server, int permission, boolean silent) {
        this.entity = entity;
        this.server = server;
        this.permission = permission;
        this.silent = silent;
    }

    public MinecraftServer server() {
        return server;
    }

    public boolean m_6761_(int level) {
        return permission >= level;
    }

    public Entity m_81373_() {
        return entity;
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (entity instanceof ServerPlayer player) return player;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /** The same source, whose feedback is dropped. */
    public CommandSourceStack m_81324_() {
        return new CommandSourceStack(entity, server, permission, true);
    }

    /** The same source at the given permission level. */
    public CommandSourceStack m_81325_(int level) {
        return new CommandSourceStack(entity, server, level, silent);
    }

    /**
     * Flattens the message to plain text behind a red section-sign code here, whereas Minecraft
     * keeps the component and styles it red.
     */
    public void m_81352_(Component message) {
        tell(Component.m_237113_("§c" + message.getString()));
    }

    /**
     * The flag is ignored here, whereas in Minecraft true also sends the message on to operators.
     */
    public void m_288197_(Supplier<Component> message, boolean broadcastToOps) {
        tell(message.get());
    }

    private void tell(Component message) {
        if (silent) return;
        if (entity instanceof Player player) {
            player.m_213846_(message);
        } else {
            System.out.println(message.getString());
        }
    }
}
