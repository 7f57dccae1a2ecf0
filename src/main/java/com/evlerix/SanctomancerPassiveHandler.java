/*
 * On each spell cast, the caster must have the passives game rule on and the sanctomancer class.
 * If so, a 15% chance is rolled, and on success two timed effects go to the players found around
 * the caster and to the caster. Class comes from RpgUtil.getClass, so only the first class stage
 * it matches counts.
 */
package com.evlerix;

import io.redspace.ironsspellbooks.api.events.SpellOnCastEvent;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SanctomancerPassiveHandler {

    private static final float CHANCE = 0.15f;
    private static final double RADIUS = 8;
    private static final int DURATION_TICKS = 100;

    @SubscribeEvent
    public static void onSpellCast(SpellOnCastEvent event) {

        Player player = event.getEntity();

        if (!player.m_9236_().m_46469_().m_46207_(ModGameRules.ENABLE_PASSIVES))
            return;

        if (!"sanctomancer".equals(RpgUtil.getClass(player)))
            return;

        // Proceeds only when the random float is below CHANCE, so about 15 in 100 casts trigger.
        if (player.m_217043_().m_188501_() >= CHANCE)
            return;

        List<Player> nearby = player.m_9236_().m_45976_(
                Player.class,
                player.m_20191_().m_82400_(RADIUS)
        );

        for (Player target : nearby) {

            // Each effect lasts DURATION_TICKS, 100 ticks, at amplifier 0, non-ambient and
            // visible.
            target.m_7292_(new MobEffectInstance(
                    MobEffects.f_19605_,
                    DURATION_TICKS,
                    0,
                    false,
                    true
            ));

            target.m_7292_(new MobEffectInstance(
                    MobEffects.f_19606_,
                    DURATION_TICKS,
                    0,
                    false,
                    true
            ));
        }

        // The caster is buffed as well
        player.m_7292_(new MobEffectInstance(
                MobEffects.f_19605_,
                DURATION_TICKS,
                0,
                false,
                true
        ));

        player.m_7292_(new MobEffectInstance(
                MobEffects.f_19606_,
                DURATION_TICKS,
                0,
                false,
                true
        ));
    }
}
