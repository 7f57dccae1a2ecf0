// Stand-in for Minecraft's LivingEntity: health (max 20), effects and attributes.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final AttributeMap attributes = new AttributeMap();
    public final List<MobEffectInstance> effects = new ArrayList<>();
    private float health = 20;

    public LivingEntity(Level level) {
        super(level);
    }

    /** An effect replaces the running one of the same kind. */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.removeIf(running -> running.effect == effect.effect);
        effects.add(effect);
        return true;
    }

    /** One tick of effects and fire running out. */
    public void tickEffects() {
        effects.removeIf(effect -> --effect.duration <= 0);
        if (fireTicks > 0) fireTicks--;
    }

    public float getHealth() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Math.max(0, Math.min(health, m_21233_()));
    }

    public float m_21233_() {
        return 20;
    }

    public void m_5634_(float amount) {
        m_21153_(health + amount);
    }

    public AttributeMap m_21204_() {
        return attributes;
    }
}
