/*
 * Gives an electromancer a 1.25× spell-damage bonus that needs 200 ticks (ten seconds) without
 * being hurt or receiving the bonus. Both handlers share the game-time stamp stored under
 * "electro_charge_tick" in persistent data. Taking damage restarts the wait, and so does each
 * bonus.
 */
package com.evlerix;

import io.redspace.ironsspellbooks.api.events.SpellDamageEvent;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ElectromancerPassiveHandler {

    private static final long CHARGE_TICKS = 200L;
    private static final float BONUS_MULTIPLIER = 1.25F;

    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        if (!ModGameRules.arePassivesEnabled(player)) return;

        if (!"electromancer".equals(RpgUtil.getClass(player))) return;

        // Stamps the current game time whenever the electromancer is hurt, which restarts the
        // charge.
        player.getPersistentData().m_128356_("electro_charge_tick", player.m_9236_().m_46467_());
    }

    @SubscribeEvent
    public static void onSpellDamage(SpellDamageEvent event) {
        SpellDamageSource spellDamageSource = event.getSpellDamageSource();
        if (spellDamageSource == null) return;

        if (!(spellDamageSource.m_7639_() instanceof Player player)) return;

        if (!ModGameRules.arePassivesEnabled(player)) return;

        if (!"electromancer".equals(RpgUtil.getClass(player))) return;

        long lastDamageTick   = player.getPersistentData().m_128454_("electro_charge_tick");
        long now              = player.m_9236_().m_46467_();

        // Bonus only once CHARGE_TICKS have passed since the player was hurt or last got the bonus
        if ((now - lastDamageTick) < CHARGE_TICKS) return;

        event.setAmount(event.getAmount() * BONUS_MULTIPLIER);
        player.getPersistentData().m_128356_("electro_charge_tick", now);
    }
}
