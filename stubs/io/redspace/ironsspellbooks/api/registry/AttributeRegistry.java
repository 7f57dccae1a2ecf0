// Stand-in for Iron's Spells' AttributeRegistry: mana, mana regen and each school's spell power.
package io.redspace.ironsspellbooks.api.registry;

import java.util.function.Supplier;

import net.minecraft.world.entity.ai.attributes.Attribute;

public class AttributeRegistry {
    /**
     * Each get() here builds a new Attribute, so two calls never return the same object, whereas
     * Forge's RegistryObject returns its one registered instance.
     */
    public static final Supplier<Attribute> MAX_MANA = () -> new Attribute("max_mana", 100);
    public static final Supplier<Attribute> MANA_REGEN = () -> new Attribute("mana_regen", 1);
    public static final Supplier<Attribute> FIRE_SPELL_POWER = () -> new Attribute("fire_spell_power", 1);
    public static final Supplier<Attribute> ICE_SPELL_POWER = () -> new Attribute("ice_spell_power", 1);
    public static final Supplier<Attribute> LIGHTNING_SPELL_POWER = () -> new Attribute("lightning_spell_power", 1);
    public static final Supplier<Attribute> HOLY_SPELL_POWER = () -> new Attribute("holy_spell_power", 1);
    public static final Supplier<Attribute> BLOOD_SPELL_POWER = () -> new Attribute("blood_spell_power", 1);
    public static final Supplier<Attribute> NATURE_SPELL_POWER = () -> new Attribute("nature_spell_power", 1);
    public static final Supplier<Attribute> EVOCATION_SPELL_POWER = () -> new Attribute("evocation_spell_power", 1);
    public static final Supplier<Attribute> ENDER_SPELL_POWER = () -> new Attribute("ender_spell_power", 1);
    public static final Supplier<Attribute> ELDRITCH_SPELL_POWER = () -> new Attribute("eldritch_spell_power", 1);
}
