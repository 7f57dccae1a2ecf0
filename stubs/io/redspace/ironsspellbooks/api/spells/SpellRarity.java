// Stand-in for Iron's Spells' SpellRarity: the rarities from common to legendary.
package io.redspace.ironsspellbooks.api.spells;

public enum SpellRarity {
    COMMON,
    UNCOMMON,
    RARE,
    EPIC,
    LEGENDARY;

    public int compareRarity(SpellRarity other) {
        return Integer.compare(ordinal(), other.ordinal());
    }
}
