/*
 * Heals a hemomancer by part of the spell damage they deal, when the passives game rule is
 * on. The attacker is taken from the spell damage source, so only spell damage dealt by a Player
 * counts.
 */
package com.evlerix;

import io.redspace.ironsspellbooks.api.events.SpellDamageEvent;
import io.redspace.ironsspellbooks.damage.SpellDamageSource;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class BloodLifestealHandler {

    @SubscribeEvent
    public static void onSpellDamage(SpellDamageEvent event) {
        SpellDamageSource spellDamageSource = event.getSpellDamageSource();
        if (spellDamageSource == null) return;

        if (spellDamageSource.m_7639_() instanceof Player player) {

            if (!ModGameRules.arePassivesEnabled(player)) return;

            if (!"hemomancer".equals(RpgUtil.getClass(player))) return;

            // Heal 15% of the spell damage, capped at 8 health
            float healAmount = event.getAmount() * 0.15F;
            healAmount = Math.min(healAmount, 8.0F);

            player.m_5634_(healAmount);
        }
    }
}
