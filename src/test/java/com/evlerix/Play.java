package com.evlerix;

import static java.util.stream.Collectors.joining;

import host.GameHost;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;

/** Starts the host as the game would, and plays the common steps of the tests through it. */
final class Play {
    private Play() {
    }

    static GameHost host() {
        try {
            return new GameHost();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An op with the mage profession and a class chosen through /as class choose. */
    static ServerPlayer mage(GameHost host, String name, String classId) {
        ServerPlayer player = host.login(name, true);
        host.command(player, "/profession mage");
        host.command(player, "/as class choose " + classId);
        return player;
    }

    static String chat(Player player) {
        return player.chat.stream().map(Component::getString).collect(joining("\n"));
    }

    /** A random whose next draws, float or double, are the given values in turn. */
    static RandomSource draws(double... values) {
        return new RandomSource() {
            private int next;

            @Override
            public float m_188501_() {
                return (float) values[next++];
            }

            @Override
            public double m_188500_() {
                return values[next++];
            }
        };
    }
}
