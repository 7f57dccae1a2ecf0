// Stand-in for Iron's Spells' AbstractSpell: a spell's id, config, rarity by level, mana cost and power.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractSpell {
    protected int baseManaCost;
    protected int manaCostPerLevel;
    protected int baseSpellPower;
    protected int spellPowerPerLevel;
    protected int castTime;

    public abstract DefaultConfig getDefaultConfig();

    public abstract ResourceLocation getSpellResource();

    public abstract CastType getCastType();

    public Optional<SoundEvent> getCastStartSound() {
        return Optional.empty();
    }

    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.empty();
    }

    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
    }

    public List<MutableComponent> getUniqueInfo(int spellLevel, LivingEntity caster) {
        return List.of();
    }

    public String getSpellId() {
        return getSpellResource().toString();
    }

    public String getSpellName() {
        return getSpellResource().path();
    }

    /**
     * In this stub the name is shown as literal text, whereas Iron's Spells gives a translatable
     * component keyed by the spell.
     */
    public Component getDisplayName(Player player) {
        return Component.m_237113_(getSpellName());
    }

    public SchoolType getSchoolType() {
        return new SchoolType(getDefaultConfig().schoolResource);
    }

    public int getManaCost(int level) {
        return baseManaCost + manaCostPerLevel * (level - 1);
    }

    /** Rises evenly from the config's lowest rarity at level 1 to legendary at the highest level. */
    public SpellRarity getRarity(int level) {
        DefaultConfig config = getDefaultConfig();
        int lowest = config.minRarity.ordinal();
        int top = SpellRarity.LEGENDARY.ordinal();
        if (config.maxLevel <= 1) return config.minRarity;
        int steps = (Math.min(level, config.maxLevel) - 1) * (top - lowest) / (config.maxLevel - 1);
        return SpellRarity.values()[lowest + Math.max(0, steps)];
    }

    /** The power at a level, times the caster's spell power for the spell's school. */
    public float getSpellPower(int level, Entity caster) {
        // Scaled here only by the school's power attribute, whereas Iron's Spells also multiplies
        // by the caster's general spell power and the spell's configured power multiplier.
        float power = baseSpellPower + spellPowerPerLevel * (level - 1);
        if (caster instanceof LivingEntity living) {
            Attribute schoolPower = new Attribute(getDefaultConfig().schoolResource.path() + "_spell_power", 1);
            power *= (float) living.m_21204_().m_22146_(schoolPower).getValue();
        }
        return power;
    }
}
