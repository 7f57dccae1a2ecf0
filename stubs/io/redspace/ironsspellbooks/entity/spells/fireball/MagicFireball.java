// Stand-in for Iron's Spells' MagicFireball: a fireball entity with its damage, explosion radius and flight.
package io.redspace.ironsspellbooks.entity.spells.fireball;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MagicFireball extends Entity {
    private float damage;
    private float explosionRadius;
    private Vec3 motion = new Vec3(0, 0, 0);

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

    public void shoot(Vec3 direction) {
        this.motion = direction;
    }

    @Override
    public String toString() {
        return "fireball at " + m_20185_() + " " + m_20186_() + " " + m_20189_() + " flying " + motion
                + ", damage " + damage + ", explosion radius " + explosionRadius;
    }
}
