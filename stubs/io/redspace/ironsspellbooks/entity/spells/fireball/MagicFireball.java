// Stand-in for Iron's Spells' MagicFireball: a fireball entity with its damage and explosion radius; nothing here moves it.
package io.redspace.ironsspellbooks.entity.spells.fireball;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MagicFireball extends Entity {
    private float damage;
    private float explosionRadius;

    public MagicFireball(Level level, LivingEntity owner) {
        super(level);
    }

    @Override
    public float m_20206_() {
        return 1.0F;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    public float getDamage() {
        return damage;
    }

    public void setExplosionRadius(float explosionRadius) {
        this.explosionRadius = explosionRadius;
    }

    public float getExplosionRadius() {
        return explosionRadius;
    }

    /**
     * Empty in this stub, so the fireball never moves, whereas Iron's Spells sets its motion from
     * the direction.
     */
    public void shoot(Vec3 direction) {
    }
}
