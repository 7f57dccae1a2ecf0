// Stand-in for Iron's Spells' SpellRegistry: the registry of spells.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.util.function.Supplier;

import net.minecraftforge.registries.IForgeRegistry;

public class SpellRegistry {
    private static final IForgeRegistry<AbstractSpell> SPELLS = new IForgeRegistry<>();
    public static final Supplier<IForgeRegistry<AbstractSpell>> REGISTRY = () -> SPELLS;
}
