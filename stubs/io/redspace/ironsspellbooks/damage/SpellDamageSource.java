// Stand-in for Iron's Spells' SpellDamageSource: damage dealt by a spell's caster.
package io.redspace.ironsspellbooks.damage;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class SpellDamageSource extends DamageSource {
    public SpellDamageSource(Entity caster) {
        super(caster);
    }
}
