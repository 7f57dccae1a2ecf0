/*
 * Has a 25% chance to put an effect on a living attacker that hurts a cryomancer, when passives
 * are enabled. The effect lasts 60 ticks, which is three seconds, with amplifier 1.
 */
package com.evlerix;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class CryomancerPassiveHandler {

    private static final float CHANCE = 0.25F;

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        if (!ModGameRules.arePassivesEnabled(player)) return;

        if (!"cryomancer".equals(RpgUtil.getClass(player))) return;

        // Uses the damage source's entity, so an attack made with a projectile still targets the
        // shooter if it is living. Damage without a living source is ignored.
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) return;

        if (player.m_217043_().m_188501_() >= CHANCE) return;

        attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 60, 1, false, true));
    }
}
