/*
 * Holds one spell's registry object, id, name, display text, max level, school and rarity bucket
 * as final fields set once in the constructor. SpellDatabase builds these entries and indexes them
 * by school, bucket and id.
 */
package com.evlerix;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

public class SpellEntry {

    public final AbstractSpell spell;
    public final String id;
    public final Object name;
    public final String display;
    public final int maxLevel;
    public final String school;
    public final String rarity;

    public SpellEntry(
            AbstractSpell spell,
            String id,
            Object name,
            String display,
            int maxLevel,
            String school,
            String rarity
    ) {
        this.spell = spell;
        this.id = id;
        this.name = name;
        this.display = display;
        this.maxLevel = maxLevel;
        this.school = school;
        this.rarity = rarity;
    }
}
