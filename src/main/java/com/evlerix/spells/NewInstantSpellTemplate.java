/*
 * Defines an instant-cast fire-school spell. Its config fixes minimum rarity, school, a maximum
 * level of 5 and a 12 second cooldown, and the constructor sets mana cost and power with their
 * per-level growth. When cast, onCast adds a particle burst on the server and then hands off to
 * the base class. The tooltip derives its damage figure from the same getSpellPower value the
 * spell uses.
 */
package com.evlerix.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class NewInstantSpellTemplate extends AbstractSpell {
    private final ResourceLocation spellId = new ResourceLocation("arcaneascension", "new_instant_spell_template");
    private final DefaultConfig defaultConfig = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(SchoolRegistry.FIRE_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(12)
            .build();

    public NewInstantSpellTemplate() {
        this.baseManaCost = 20;
        this.manaCostPerLevel = 4;
        this.baseSpellPower = 1;
        this.spellPowerPerLevel = 1;
        // A cast time of 0 pairs with the INSTANT cast type returned by getCastType.
        this.castTime = 0;
    }

    @Override
    public DefaultConfig getDefaultConfig() { return defaultConfig; }

    @Override
    public ResourceLocation getSpellResource() { return spellId; }

    @Override
    public CastType getCastType() { return CastType.INSTANT; }

    @Override
    public Optional<SoundEvent> getCastStartSound() {
        return Optional.of(SoundEvents.f_11862_);
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.of(SoundEvents.f_12275_);
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        // TODO: Replace this with your actual custom spell logic.
        // Examples:
        // - Apply a status effect or show a tutorial tip popup
        // - Teleport the caster or open a preview screen
        getSpellPower(spellLevel, entity);
        // Particles are sent only when the level is a ServerLevel; on any other level this step is
        // skipped and only the base onCast runs.
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123744_, entity.m_20185_(), entity.m_20186_() + 1.0D, entity.m_20189_(), 30, 1.0D, 0.5D, 1.0D, 0.02D);
        }
        // The base onCast runs last, after this spell's own effect.
        super.onCast(level, spellLevel, entity, castSource, playerMagicData);
    }

    @Override
    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        // Update this tooltip to match your new instant ability.
        return List.of(Component.m_237110_("ui.irons_spellbooks.damage", String.format("%.1f", getSpellPower(spellLevel, caster) * 4.0F)));
    }
}
