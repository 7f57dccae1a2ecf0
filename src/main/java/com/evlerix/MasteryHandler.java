/*
 * Raises the caster's mastery of the cast spell each time it is cast, by the gain RpgUtil gives the
 * spell's rarity at the cast level. addSpellMastery caps it at 300, and UpdateAttributesHandler
 * reads it back for spell power.
 */
package com.evlerix;

import io.redspace.ironsspellbooks.api.events.SpellOnCastEvent;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.world.entity.player.Player;

public class MasteryHandler {

    public static void handleMastery(SpellOnCastEvent event) {
        Player player = event.getEntity();
        SpellRarity rarity = SpellHelper.getSpellRarity(event);

        RpgUtil.addSpellMastery(player, event.getSpellId(), RpgUtil.getMasteryGain(rarity));
    }

}
