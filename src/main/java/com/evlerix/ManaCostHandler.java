/*
 * Cuts the mana cost of each cast by a player who has a class, scaled by their affinity with that
 * class's school, and gives arcanomancers a chance to cast for free.
 */
package com.evlerix;

import io.redspace.ironsspellbooks.api.events.SpellOnCastEvent;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ManaCostHandler {

	@SubscribeEvent
	public static void onSpellCast(SpellOnCastEvent event) {
		Player player = event.getEntity();
		
		String classId = RpgUtil.getClass(player);
	    if (classId == null) return;
	    
	    float affinity = RpgUtil.getAffinity(player, RpgConstants.CLASSES.get(classId).school);
	    
	    // 0.3% reduction per affinity point, max 30%
	    float reduction = Math.min(affinity * 0.003f, 0.30f);
	    
	    int mana = event.getOriginalManaCost();
	    // Example: affinity 50 gives a 0.15 reduction, so a cost of 50 becomes floor(42.5) = 42;
	    // affinity 100 or more reaches the 30% cap.
	    mana = (int) Math.floor(mana * (1 - reduction));
	    if (mana < 0) mana = 0;
	    
	    // Arcanomancer passive: 15% chance to cast for free
	    if ("arcanomancer".equals(RpgUtil.getClass(player)) && ModGameRules.arePassivesEnabled(player) && player.m_217043_().m_188501_() < 0.15f) {
	        // The free-cast roll comes after the discount and replaces it, and it only applies
	        // when the passives game rule allows it.
	        mana = 0;
	    }
	    
	    // APPLY modified mana cost
	    event.setManaCost(mana);
	}
}
