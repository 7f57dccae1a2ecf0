/*
 * Checks each spell before it is cast. The player must have a profession and a class, the spell's
 * school must match the class school, and the spell's rarity at the cast level must not exceed the
 * cap for the player's rank. A failed check messages the player and cancels the event.
 */
package com.evlerix;

import io.redspace.ironsspellbooks.api.events.SpellPreCastEvent;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class RestrictionsHandler {

	/**
	 * Maps the stored rank to the highest rarity the player may cast. Grandmage shares legendary
	 * with archmage, and any unrecognised rank string falls back to common.
	 */
	public static SpellRarity getAllowedRarity(Player player) {
		return switch (RpgUtil.getRank(player)) {
            case "apprentice" -> SpellRarity.COMMON;
            case "adept" -> SpellRarity.UNCOMMON;
            case "expert" -> SpellRarity.RARE;
            case "master" -> SpellRarity.EPIC;
            case "archmage" -> SpellRarity.LEGENDARY;
            case "grandmage" -> SpellRarity.LEGENDARY;
            default -> SpellRarity.COMMON;
        };
	}

	@SubscribeEvent
	public static void onSpellPreCast(SpellPreCastEvent event) {

		Player player = event.getEntity();
		AbstractSpell spell = SpellHelper.getSpell(event);
		SpellRarity rarity = spell.getRarity(event.getSpellLevel());
		SpellRarity allowed = getAllowedRarity(player);
		String playerClass = RpgUtil.getClass(player);
		String playerProfession = RpgUtil.getProfession(player);
		
		// CHECK: Is the player a mage?
	    if (playerProfession == null) {
	        player.m_213846_(Component.m_237113_("§cYou are not a Mage!"));
	        event.setCanceled(true);
	        return;
	    }
		
		// CHECK: Does the player have a class?
	    if (playerClass == null) {
	        player.m_213846_(Component.m_237113_("§cYou have not chosen a magic class yet!"));
	        event.setCanceled(true);
	        return;
	    }
	    
		// Get player class data
	    String playerSchool = RpgConstants.CLASSES.get(playerClass).school;
	    
		String spellSchool = spell.getSchoolType().getId().m_135815_();
		// Grandmage is the only rank that unlocks a second school, eldritch, in addition to the
		// class school.
		boolean isGrandmage = RpgUtil.getRank(player).equals("grandmage");

		// Grandmages can also cast eldritch spells
		boolean schoolAllowed = spellSchool.equals(playerSchool)
				|| (isGrandmage && spellSchool.equals("eldritch"));

		// A school mismatch doesn't return, so the rarity check below still runs and can send a
		// second message for the same cast.
		if (playerSchool != null && !schoolAllowed) {
			player.m_213846_(Component.m_237113_("§cYou are a "
	                + RpgUtil.getClassDisplay(player).replaceAll("§.", "")
	                + " and cannot cast " + spellSchool + " magic!"));
			event.setCanceled(true);
		}

		// RARITY restriction based on rank
		if (rarity.compareRarity(allowed) > 0) {
			player.m_213846_(
					Component.m_237113_("§cYour rank is too low to cast " + spell.getDisplayName(player).getString() + "!"));
			event.setCanceled(true);
		}
	}
}
