// Stand-in for Iron's Spells' SpellDamageEvent: a spell is about to damage an entity; handlers may change the amount.
package io.redspace.ironsspellbooks.api.events;

import io.redspace.ironsspellbooks.damage.SpellDamageSource;

import net.minecraftforge.eventbus.api.Event;

public class SpellDamageEvent extends Event {
    private final SpellDamageSource source;
    private float amount;

    public SpellDamageEvent(float amount, SpellDamageSource source) {
        this.amount = amount;
        this.source = source;
    }

    public SpellDamageSource getSpellDamageSource() {
        return source;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }
}
