/*
 * Defines a long-cast fire-school spell that, when the cast completes, launches a MagicFireball
 * from near the caster's eyes in the direction it faces. Both the fireball's damage and its
 * explosion radius scale with getSpellPower, so changing the power settings in the constructor
 * changes both. The config sets uncommon minimum rarity, a maximum level of 5 and an 8 second
 * cooldown.
 */
package com.evlerix.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import io.redspace.ironsspellbooks.entity.spells.fireball.MagicFireball;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class NewProjectileSpellTemplate extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("arcaneascension", "new_projectile_spell_template");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.UNCOMMON)
            .setSchoolResource(SchoolRegistry.FIRE_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(8)
            .build();

    public NewProjectileSpellTemplate() {
        this.baseManaCost = 25;
        this.manaCostPerLevel = 6;
        this.baseSpellPower = 1;
        this.spellPowerPerLevel = 1;
        // A cast time of 20 ticks, which is one second at Minecraft's 20 ticks per second, pairs
        // with the LONG cast type returned by getCastType.
        this.castTime = 20;
    }

    @Override
    public DefaultConfig getDefaultConfig() { return defaultConfig; }

    @Override
    public ResourceLocation getSpellResource() { return spellId; }

    @Override
    public CastType getCastType() { return CastType.LONG; }

    @Override
    public Optional<SoundEvent> getCastStartSound() {
        return Optional.of(SoundEvents.f_11705_);
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // Custom projectile sample: summon and shoot a magic fireball.
        // Replace with your own custom entity or projectile type if desired.
        Vec3 eyes = entity.m_146892_();
        MagicFireball fireball = new MagicFireball(level, entity);
        // Damage is 4 plus 4 per point of spell power; with a power of 2.0 it is 12.0.
        fireball.setDamage(4.0F + 4.0F * getSpellPower(spellLevel, entity));
        // The int cast truncates the power, so a power of 2.7 gives a radius of 1 + 2 = 3.
        fireball.setExplosionRadius(1 + (int) getSpellPower(spellLevel, entity));
        // The position is set before shoot and before the entity joins the level, so the fireball
        // starts at its launch point.
        fireball.m_146884_(eyes.m_82549_(entity.m_20156_()).m_82492_(0, fireball.m_20206_() / 2.0F, 0));
        fireball.shoot(entity.m_20154_());
        // The entity is added only after its damage, radius, position and direction are all set,
        // so it first exists fully configured.
        level.m_7967_(fireball);
        super.onCast(level, spellLevel, entity, castSource, playerMagicData);
    }
}
