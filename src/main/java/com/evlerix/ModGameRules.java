/*
 * Declares the boolean game rule "enablePassives" in the PLAYER category, created with true. Every
 * passive handler reads it through arePassivesEnabled for the player's level.
 */
package com.evlerix;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;

public class ModGameRules {
    public static final GameRules.Key<GameRules.BooleanValue> ENABLE_PASSIVES =
            GameRules.m_46189_(
                    "enablePassives",
                    GameRules.Category.PLAYER,
                    GameRules.BooleanValue.m_46250_(true)
            );

    /**
     * Calling this empty method forces class initialization, which runs the static initializer
     * that creates ENABLE_PASSIVES.
     */
    public static void init() {}

    public static boolean arePassivesEnabled(Player player) {
        return player.m_9236_().m_46469_().m_46207_(ENABLE_PASSIVES);
    }
}
