package com.evlerix;

import io.redspace.ironsspellbooks.api.events.SpellOnCastEvent;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class AffinityHandler {

    @SubscribeEvent
    public static void onSpellCast(SpellOnCastEvent event) {
        Player player = event.getEntity();
        // Get players class
        String classId = RpgUtil.getClass(player);
        // If player has no class stop
        if (classId == null) {
            return;
        }
        // Find the rarity of the cast spell
        SpellRarity rarity = SpellHelper.getSpellRarity(event);
        // Declare affinity gain outside of switch
        float gain;
        // Set gain based on rarity
        switch (rarity) {
            case COMMON -> gain = 0.05F;
            case UNCOMMON -> gain = 0.08F;
            case RARE -> gain = 0.10F;
            case EPIC -> gain = 0.15F;
            case LEGENDARY -> gain = 0.20F;
            default -> gain = 0F;
        }
        // Apply affinity
        RpgUtil.addAffinity(player, RpgConstants.CLASSES.get(classId).school, gain);
    }

}
