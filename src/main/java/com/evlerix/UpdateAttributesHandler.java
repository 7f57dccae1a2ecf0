/*
 * Every 20 ticks, at the end phase of a player's tick, recomputes three of the player's attributes
 * from stored progress. Max mana comes from xp, the class school's spell power from average
 * mastery over that school's spells, and mana regen from the first rank stage the player holds.
 * Each value is passed whole to m_22100_ on every pass, so it is rebuilt each time rather than
 * added to. A player without a school returns early and gets only the mana update.
 */
package com.evlerix;

import io.redspace.ironsspellbooks.api.registry.AttributeRegistry;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class UpdateAttributesHandler {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The end phase is the only one handled, so the work runs once per tick rather than at
        // both phases.
        if (event.phase != TickEvent.Phase.END)
            return;

        Player player = event.player;

        // run once every 20 ticks (1 second) instead of every tick
        if (player.f_19797_ % 20 != 0)
            return;

        AttributeMap attributes = player.m_21204_();
        int xp = RpgUtil.getXp(player);

        // apply mana bonus 
        AttributeInstance manaAttribute = attributes.m_22146_(AttributeRegistry.MAX_MANA.get());
        if (manaAttribute != null) {
            // increase base mana by xp (+1 mana every 100 xp, capped at 300)
            int mana = 100 + (xp / 100);
            mana = Math.min(mana, 300);
            manaAttribute.m_22100_(mana);
        }

        String playerClass = RpgUtil.getClass(player);
        String school = playerClass != null ? RpgConstants.CLASSES.get(playerClass).school : null;

        // Spell power and regen are not written for players without a school, so they keep
        // whatever values they last had.
        if (school == null)
            return; // player has no class

        // apply base spell power based on class school

        double power = 1.0;

        // bonus from the average mastery over all spells of the school
        Map<String, List<SpellEntry>> schoolSpells = SpellDatabase.SPELLS.get(school);
        if (schoolSpells != null) {
            // The school's lists are flattened into one list, so a spell that appears in two lists
            // is counted twice in the average.
            List<SpellEntry> all = schoolSpells.values().stream()
                    .flatMap(Collection::stream)
                    .toList();
            // An empty list skips the division and leaves power at 1.0.
            if (!all.isEmpty()) {
                double total = 0;
                for (SpellEntry s : all) {
                    total += RpgUtil.getSpellMastery(player, s.id);
                }
                double average = total / all.size();
                // For example, masteries 40 and 60 average 50, giving power 1.25. The 2.5 cap is
                // reached at an average of 300.
                power += average * 0.005; // +0.005 per point of average mastery
                power = Math.min(power, 2.5);
            }
        }

        Attribute attr = switch (school) {
            case "blood" -> AttributeRegistry.BLOOD_SPELL_POWER.get();
            case "fire" -> AttributeRegistry.FIRE_SPELL_POWER.get();
            case "ice" -> AttributeRegistry.ICE_SPELL_POWER.get();
            case "holy" -> AttributeRegistry.HOLY_SPELL_POWER.get();
            case "ender" -> AttributeRegistry.ENDER_SPELL_POWER.get();
            case "lightning" -> AttributeRegistry.LIGHTNING_SPELL_POWER.get();
            case "nature" -> AttributeRegistry.NATURE_SPELL_POWER.get();
            case "evocation" -> AttributeRegistry.EVOCATION_SPELL_POWER.get();
            case "eldritch" -> AttributeRegistry.ELDRITCH_SPELL_POWER.get();
            // School names not listed here write no spell power.
            default -> null;
        };

        if (attr != null) {
            AttributeInstance instance = attributes.m_22146_(attr);
            if (instance != null) {
                instance.m_22100_(power);
            }
        }

        // apply mana regen bonus based on gamestage rank
        double regen = 1.0;
        // RANKS is checked in order and the first held stage wins, so its order decides
        // precedence. With no stage held, regen stays 1.0.
        for (RankInfo rank : RpgConstants.RANKS) {
            if (PlayerStages.has(player, rank.stage)) {
                regen = rank.manaRegen;
                break;
            }
        }

        AttributeInstance regenAttribute = attributes.m_22146_(AttributeRegistry.MANA_REGEN.get());
        if (regenAttribute != null) {
            regenAttribute.m_22100_(regen);
        }
    }

}
