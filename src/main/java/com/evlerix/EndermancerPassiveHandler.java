/*
 * Has a 20% chance to move a living attacker away when it hurts an endermancer, provided passives
 * are on. The attacker moves to a random horizontal offset from its own position and keeps its
 * height.
 */
package com.evlerix;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EndermancerPassiveHandler {

    private static final float CHANCE = 0.20F;
    private static final double RADIUS = 5.0;

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        if (!"endermancer".equals(RpgUtil.getClass(player))) return;
        if (!ModGameRules.arePassivesEnabled(player)) return;

        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) return;

        if (player.m_217043_().m_188501_() >= CHANCE) return;

        // Teleport the attacker to a random point 2 to RADIUS blocks away from its position
        double angle = player.m_217043_().m_188500_() * Math.PI * 2;
        double dist  = 2.0 + player.m_217043_().m_188500_() * (RADIUS - 2.0);

        double x = attacker.m_20185_() + Math.cos(angle) * dist;
        double z = attacker.m_20189_() + Math.sin(angle) * dist;
        // Y is left unchanged, so the attacker keeps its current height at the new spot.
        double y = attacker.m_20186_();

        attacker.m_6021_(x, y, z);
    }
}
