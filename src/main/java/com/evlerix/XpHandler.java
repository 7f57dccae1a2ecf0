/*
 * Awards xp each time a spell is cast, scaled by the spell's rarity. This xp feeds the max-mana
 * formula in UpdateAttributesHandler.
 */
package com.evlerix;

import io.redspace.ironsspellbooks.api.events.SpellOnCastEvent;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.world.entity.player.Player;

public class XpHandler {

    public static void handleXp(SpellOnCastEvent event) {
        Player player = event.getEntity();
        SpellRarity rarity = SpellHelper.getSpellRarity(event);

        int gain = switch (rarity) {
            case COMMON -> 3;
            case UNCOMMON -> 6;
            case RARE -> 16;
            case EPIC -> 24;
            case LEGENDARY -> 32;
            // Any other rarity still calls addXp, but with 0.
            default -> 0;
        };

        RpgUtil.addXp(player, gain);
    }

}
