// Stand-in for Iron's Spells' SchoolType: a school of magic, by its id.
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.resources.ResourceLocation;

public record SchoolType(ResourceLocation id) {
    public ResourceLocation getId() {
        return id;
    }
}
