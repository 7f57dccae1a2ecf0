/*
 * Ember Skin: has a 25% chance to set a living attacker that hurts a pyromancer on fire, when
 * passives are enabled. The fire lasts three seconds.
 */
package com.evlerix;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class PyromancerPassiveHandler {

    private static final float CHANCE = 0.25F;
    private static final int FIRE_SECONDS = 3;

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        if (!ModGameRules.arePassivesEnabled(player)) return;

        if (!"pyromancer".equals(RpgUtil.getClass(player))) return;

        // Uses the damage source's entity, so the shooter of a projectile is set on fire if it is
        // living. Damage without a living source is ignored.
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) return;

        if (player.m_217043_().m_188501_() >= CHANCE) return;

        attacker.m_20254_(FIRE_SECONDS);
    }
}
