/*
 * On every spell cast, hands the same event first to XpHandler and then to MasteryHandler.
 */
package com.evlerix;

import io.redspace.ironsspellbooks.api.events.SpellOnCastEvent;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public class SpellEventListener {

    @SubscribeEvent
    public static void onSpellCast(SpellOnCastEvent event) {

        XpHandler.handleXp(event);

        MasteryHandler.handleMastery(event);
    }
}
