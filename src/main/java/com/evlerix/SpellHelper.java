/*
 * Resolves spells from the spell registry by their string id, either directly or from cast events,
 * and reads per-cast details from the spell found. Rarity here comes from the spell at the event's
 * level, unlike SpellDatabase, which files spells by minimum rarity.
 */
package com.evlerix;

import io.redspace.ironsspellbooks.api.events.SpellOnCastEvent;
import io.redspace.ironsspellbooks.api.events.SpellPreCastEvent;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

public class SpellHelper {

    public static AbstractSpell getSpell(String spellId) {

        IForgeRegistry<AbstractSpell> registry = SpellRegistry.REGISTRY.get();

        // The id string is parsed into a ResourceLocation, so it must be a valid resource id of
        // the namespace:path form.
        ResourceLocation id = new ResourceLocation(spellId);

        return registry.getValue(id);
    }

    public static AbstractSpell getSpell(SpellOnCastEvent event) {

        return getSpell(event.getSpellId());
    }

    public static AbstractSpell getSpell(SpellPreCastEvent event) {

        return getSpell(event.getSpellId());
    }

    public static SpellRarity getSpellRarity(SpellOnCastEvent event) {

        return getSpell(event)
                .getRarity(event.getSpellLevel());
    }

    public static SpellRarity getSpellRarity(SpellPreCastEvent event) {

        return getSpell(event)
                .getRarity(event.getSpellLevel());
    }

    public static String getSpellDisplayName(SpellOnCastEvent event) {

        return getSpell(event)
                .getDisplayName(event.getEntity())
                .getString();
    }
}
